package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite for the mode-cycle touch button.
 * On touch-down, cycles to the next game mode (0 -> 1 -> 2 -> 0) and updates the meter scene.
 * On touch-up, resets the button color.
 */
final class ModeButtonSprite extends Sprite {

    final MeterScene owner;

    ModeButtonSprite(MeterScene owner, float x, float y, float width, float height,
            TextureRegion texture, VertexBufferObjectManager vbo) {
        super(x, y, width, height, texture, vbo);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // Only touch-down changes the mode and touch-up restores the colour. Other actions are
        // ignored.
        if (touchEvent.isActionDown()) {
            // Without microphone permission the mode stays unchanged and permission is requested
            // instead.
            if (owner.activity.microphonePermitted) {
                // Cycle to the next game mode
                owner.activity.gameMode++;
                // Example: mode 2 plus 1 gives 3, which wraps back to 0.
                if (owner.activity.gameMode > 2) {
                    owner.activity.gameMode = 0;
                }

                // Update meter scene for the new mode
                owner.onReady();

                // Save preferences
                owner.activity.savePreferences();

                // Dim the touch button
                owner.touchButton.setColor(0.8f, 0.8f, 0.8f);

                // Silence has lasted more than 50 frames
                if (owner.silentFrames > 50) {
                    // The update handler notifies exactly at frame 50. More than 50 means silence
                    // continued past that point.
                    owner.activity.activity.runOnUiThread(
                            new ViewOrToastRunnable(this, 1));
                }
            } else {
                // Microphone not permitted
                owner.activity.requestMicrophonePermission();
            }
        } else if (touchEvent.isActionUp()) {
            // Reset button color
            owner.touchButton.setColor(1.0f, 1.0f, 1.0f);
        }
        // Returns true for every event, so moves and cancels are consumed too.
        return true;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
