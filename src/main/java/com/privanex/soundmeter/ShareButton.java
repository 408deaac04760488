/*
 * Shares the app's store link: on touch down, the sprite builds a plain-text send intent holding a
 * Play Store URL for the running package and opens it through a system chooser, ignoring any
 * failure to start it.
 */
package com.privanex.soundmeter;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The share icon: on touch down it offers the app's store link through a chooser.
 */
final class ShareButton extends Sprite {

    final MainMenuScene scene;

    ShareButton(MainMenuScene scene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, textureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        // Only touch down shares, so one press opens one chooser.
        if (touchEvent.isActionDown()) {
            MainActivity activity = scene.activity;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            try {
                // Any exception here, such as no activity being found, is swallowed, and the touch
                // still counts as handled.
                activity.startActivity(Intent.createChooser(share, "Share"));
            } catch (Exception ex) {
            }
        }
        return true;
    }
}
