// Stand-in for AndEngine's Entity: a node with position, size, scale, colour, children, modifiers and update handlers (no drawing).
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Coordinates: the origin is the top left corner; x and y are the entity's top left corner in its
 * parent. Scale is applied about the scale centre, given in the entity's own (unscaled) coordinates.
 */
public class Entity implements IEntity {
    private float x;
    private float y;
    private float width;
    private float height;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float scaleCenterX;
    private float scaleCenterY;
    private float skewCenterX;
    private float skewCenterY;
    private float red = 1.0f;
    private float green = 1.0f;
    private float blue = 1.0f;
    private float alpha = 1.0f;
    private boolean visible = true;
    private boolean ignoreUpdate;
    private int zIndex;
    private Entity parent;
    private final List<Entity> children = new ArrayList<Entity>();
    private final List<IEntityModifier> entityModifiers = new ArrayList<IEntityModifier>();
    private final UpdateHandlerList updateHandlers = new UpdateHandlerList();

    public Entity() {
        this(0, 0);
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // ---- position and size ----

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public void setY(float y) {
        this.y = y;
    }

    @Override
    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    // ---- scale and skew ----

    @Override
    public void setScale(float scale) {
        setScale(scale, scale);
    }

    @Override
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    @Override
    public void setScaleCenter(float scaleCenterX, float scaleCenterY) {
        this.scaleCenterX = scaleCenterX;
        this.scaleCenterY = scaleCenterY;
    }

    @Override
    public void setSkewCenter(float skewCenterX, float skewCenterY) {
        this.skewCenterX = skewCenterX;
        this.skewCenterY = skewCenterY;
    }

    // ---- colour, alpha, visibility ----

    @Override
    public void setColor(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public float getRed() {
        return red;
    }

    @Override
    public float getGreen() {
        return green;
    }

    @Override
    public float getBlue() {
        return blue;
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setIgnoreUpdate(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    // ---- children ----

    @Override
    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /** Orders the children by z-index, lowest first; equal z-indexes keep their attach order. */
    @Override
    public void sortChildren() {
        children.sort((a, b) -> Integer.compare(a.zIndex, b.zIndex));
    }

    @Override
    public void attachChild(IEntity child) {
        Entity entity = (Entity) child;
        if (entity.parent != null) {
            throw new IllegalStateException("The entity already has a parent; detach it first");
        }
        children.add(entity);
        entity.parent = this;
    }

    @Override
    public boolean detachChild(IEntity child) {
        if (!children.remove(child)) {
            return false;
        }
        ((Entity) child).parent = null;
        return true;
    }

    @Override
    public boolean detachSelf() {
        return parent != null && parent.detachChild(this);
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public IEntity getChildByIndex(int index) {
        return children.get(index);
    }

    @Override
    public boolean hasParent() {
        return parent != null;
    }

    @Override
    public IEntity getParent() {
        return parent;
    }

    // ---- modifiers and update handlers ----

    /** Registering a modifier that is already registered here does nothing. */
    @Override
    public void registerEntityModifier(IEntityModifier modifier) {
        if (!entityModifiers.contains(modifier)) {
            entityModifiers.add(modifier);
        }
    }

    @Override
    public boolean unregisterEntityModifier(IEntityModifier modifier) {
        return entityModifiers.remove(modifier);
    }

    @Override
    public void clearEntityModifiers() {
        entityModifiers.clear();
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler handler) {
        updateHandlers.add(handler);
    }

    @Override
    public boolean unregisterUpdateHandler(IUpdateHandler handler) {
        return updateHandlers.remove(handler);
    }

    /**
     * Unless updates are ignored: runs the modifiers (dropping the finished ones), then the update
     * handlers, then the children. Each list is copied first, so callbacks may register or
     * unregister; whatever is unregistered during the pass is skipped, whatever is added runs on
     * the next update.
     */
    @Override
    public void onUpdate(float secondsElapsed) {
        if (ignoreUpdate) {
            return;
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(entityModifiers)) {
            if (!entityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished()) {
                entityModifiers.remove(modifier);
            }
        }
        updateHandlers.onUpdate(secondsElapsed);
        for (Entity child : new ArrayList<Entity>(children)) {
            if (child.parent == this) {
                child.onUpdate(secondsElapsed);
            }
        }
    }

    // ---- touch and collision ----

    /** Called by the scene for a registered touch area; false means "not handled". */
    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }

    /** Axis-aligned bounds of both entities in scene coordinates overlap (touching edges do not count). */
    @Override
    public boolean collidesWith(IEntity other) {
        float[] a = sceneBounds();
        float[] b = ((Entity) other).sceneBounds();
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    /**
     * For Scene's touch dispatch: passes the event to the area in the area's local coordinates,
     * if the area and its ancestors are visible and the point lies inside it, or always when
     * {@code force} is set (a touch bound to the area on action down). Returns the area's answer,
     * or false when it was not asked.
     */
    protected static boolean dispatchAreaTouch(IEntity area, TouchEvent event, boolean force) {
        Entity entity = (Entity) area;
        float[] local = entity.sceneToLocal(event.getX(), event.getY());
        if (!force) {
            for (Entity e = entity; e != null; e = e.parent) {
                if (!e.visible) {
                    return false;
                }
            }
            boolean inside = local[0] >= 0 && local[0] <= entity.width
                    && local[1] >= 0 && local[1] <= entity.height;
            if (!inside) {
                return false;
            }
        }
        return entity.onAreaTouched(event, local[0], local[1]);
    }

    private float[] sceneToLocal(float sceneX, float sceneY) {
        float[] point = parent != null ? parent.sceneToLocal(sceneX, sceneY) : new float[] {sceneX, sceneY};
        point[0] = (point[0] - x - scaleCenterX) / scaleX + scaleCenterX;
        point[1] = (point[1] - y - scaleCenterY) / scaleY + scaleCenterY;
        return point;
    }

    private float[] localToScene(float localX, float localY) {
        float[] point = {
            x + scaleCenterX + (localX - scaleCenterX) * scaleX,
            y + scaleCenterY + (localY - scaleCenterY) * scaleY
        };
        return parent != null ? parent.localToScene(point[0], point[1]) : point;
    }

    /** {minX, minY, maxX, maxY} of this entity's rectangle in scene coordinates. */
    private float[] sceneBounds() {
        float[] topLeft = localToScene(0, 0);
        float[] bottomRight = localToScene(width, height);
        return new float[] {
            Math.min(topLeft[0], bottomRight[0]), Math.min(topLeft[1], bottomRight[1]),
            Math.max(topLeft[0], bottomRight[0]), Math.max(topLeft[1], bottomRight[1])
        };
    }
}
