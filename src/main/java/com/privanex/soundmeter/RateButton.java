package com.privanex.soundmeter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that opens the review window and marks feedback as shown.
 *
 * @see MainMenuScene
 * @see org.andengine.entity.sprite.Sprite
 * @see org.andengine.input.touch.TouchEvent
 */
final class RateButton extends Sprite {

    /**
     * Reference to the parent MainMenuScene.
     * <p>
     * Required for accessing the activity.
     * </p>
     *
     * @see MainMenuScene
     */
    final MainMenuScene scene;

    /**
     * Creates a new RateButton instance.
     *
     * @param scene the MainMenuScene instance
     * @param textureRegion the texture region for the button image
     * @param vertexBufferObjectManager the AndEngine VBO manager for rendering
     */
    RateButton(MainMenuScene scene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, textureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

@Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY){
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        if(touchEvent.isActionDown()){
            MainActivity activity = scene.activity;
            activity.showReviewWindow();
            activity.feedbackShown = true;
            activity.savePreferences();
        }
        return true;
    }
}
