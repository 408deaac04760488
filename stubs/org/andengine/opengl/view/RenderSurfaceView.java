// Stand-in for AndEngine's RenderSurfaceView: a plain View (no GL) that passes touches to the engine's scene in camera coordinates.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
    private final Engine engine;

    public RenderSurfaceView(Context context, Engine engine) {
        super(context);
        this.engine = engine;
    }

    /**
     * Scales the view's pixel coordinates to the camera's size (as they are while the view has no
     * size yet) and hands the event to the current scene. Always consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Camera camera = engine.getCamera();
        float x = event.getX();
        float y = event.getY();
        if (getWidth() > 0 && getHeight() > 0) {
            x = x * camera.getWidth() / getWidth();
            y = y * camera.getHeight() / getHeight();
        }
        Scene scene = engine.getScene();
        if (scene != null) {
            scene.onSceneTouchEvent(TouchEvent.obtain(x, y, event.getActionMasked()));
        }
        return true;
    }
}
