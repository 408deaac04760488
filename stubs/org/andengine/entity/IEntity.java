// Stand-in for AndEngine's IEntity: the members of an entity that the app and the other stand-ins use.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Declares only part of AndEngine's IEntity, which also has members such as rotation getters and
 * setters that are absent here.
 */
public interface IEntity {
    float getX();

    float getY();

    void setY(float y);

    void setPosition(float x, float y);

    float getWidth();

    float getHeight();

    void setSize(float width, float height);

    void setScale(float scale);

    void setScale(float scaleX, float scaleY);

    void setScaleX(float scaleX);

    void setScaleCenter(float scaleCenterX, float scaleCenterY);

    void setSkewCenter(float skewCenterX, float skewCenterY);

    void setColor(float red, float green, float blue);

    float getRed();

    float getGreen();

    float getBlue();

    void setAlpha(float alpha);

    float getAlpha();

    void setVisible(boolean visible);

    boolean isVisible();

    void setIgnoreUpdate(boolean ignoreUpdate);

    void setZIndex(int zIndex);

    void sortChildren();

    void attachChild(IEntity child);

    boolean detachChild(IEntity child);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int index);

    boolean hasParent();

    IEntity getParent();

    void registerEntityModifier(IEntityModifier modifier);

    boolean unregisterEntityModifier(IEntityModifier modifier);

    void clearEntityModifiers();

    void registerUpdateHandler(IUpdateHandler handler);

    boolean unregisterUpdateHandler(IUpdateHandler handler);

    boolean collidesWith(IEntity other);

    boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY);

    void onUpdate(float secondsElapsed);
}
