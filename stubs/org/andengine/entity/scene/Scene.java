// Stand-in for AndEngine's Scene: the root entity with a background and the touch areas that receive scene touches.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Background background;
    private final List<IEntity> touchAreas = new ArrayList<IEntity>();
    private boolean touchAreaBindingOnActionDownEnabled;
    private IEntity boundTouchArea;

    public void setBackground(Background background) {
        this.background = background;
    }

    public Background getBackground() {
        return background;
    }

    public void registerTouchArea(IEntity touchArea) {
        touchAreas.add(touchArea);
    }

    public boolean unregisterTouchArea(IEntity touchArea) {
        if (touchArea == boundTouchArea) {
            boundTouchArea = null;
        }
        return touchAreas.remove(touchArea);
    }

    /** When enabled, the area that handles an action down also gets the following moves and the up, wherever they are. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        this.touchAreaBindingOnActionDownEnabled = enabled;
        if (!enabled) {
            boundTouchArea = null;
        }
    }

    /**
     * Offers the event (in scene coordinates) to the registered areas, the last registered first,
     * until one handles it. An area is asked only if it is visible (with its ancestors) and the
     * point lies within its rectangle after its and its parents' offsets and scales; it gets the
     * point in its own coordinates. Returns whether an area handled the event.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        int action = event.getAction();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (boundTouchArea != null && !event.isActionDown()) {
            IEntity area = boundTouchArea;
            if (ends) {
                boundTouchArea = null;
            }
            dispatchAreaTouch(area, event, true);
            return true;
        }
        boundTouchArea = null;
        List<IEntity> areas = new ArrayList<IEntity>(touchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            IEntity area = areas.get(i);
            if (dispatchAreaTouch(area, event, false)) {
                if (touchAreaBindingOnActionDownEnabled && event.isActionDown()) {
                    boundTouchArea = area;
                }
                return true;
            }
        }
        return false;
    }
}
