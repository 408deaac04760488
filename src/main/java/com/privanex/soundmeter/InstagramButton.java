package com.privanex.soundmeter;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite representing the Instagram button.
 * <p>
 * InstagramButton is a Sprite that opens an Instagram profile page when touched.
 * It contains a reference to the parent scene (MainMenuScene) for Android operations.
 * </p>
 *
 * @see MainMenuScene
 * @see org.andengine.entity.sprite.Sprite
 * @see org.andengine.input.touch.TouchEvent
 */
final class InstagramButton extends Sprite {

    /**
     * Reference to the parent MainMenuScene.
     * <p>
     * Required for accessing the activity that starts the Intent.
     * </p>
     *
     * @see MainMenuScene
     */
    final MainMenuScene scene;

    /**
     * Creates a new InstagramButton instance.
     *
     * @param scene the MainMenuScene instance
     * @param textureRegion the texture region for the Instagram button image
     * @param vertexBufferObjectManager the AndEngine VBO manager for rendering
     */
    InstagramButton(MainMenuScene scene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, textureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

@Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY){
        // The superclass result is ignored; this method always returns true, so every touch on the
        // sprite counts as handled.
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        // Only the down event opens the link, so one tap starts one activity, not one per move or
        // up event.
        if(touchEvent.isActionDown()){
            MainActivity activity = scene.activity;
            // A failure to start the view intent, such as no app able to handle it, is swallowed
            // and the touch still counts as handled.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/examplestudio")));
            } catch (Exception ex) {
            }
        }
        return true;
    }
}
