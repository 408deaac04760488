/*
 * Sprite at the origin that, on each touch-down, starts a new ConsentDialogThread and passes
 * itself to it, so the consent dialog work runs on that new thread; every touch is reported as
 * handled.
 */
package com.privanex.soundmeter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PrivacyButton extends Sprite
{
    final MainMenuScene scene;

    PrivacyButton(MainMenuScene scene, TextureRegion textureregion, VertexBufferObjectManager vertexbufferobjectmanager)
    {
        super(0.0F, 0.0F, textureregion, vertexbufferobjectmanager);
        this.scene = scene;
    }

    public final boolean onAreaTouched(TouchEvent touchevent, float localX, float localY)
    {
        super.onAreaTouched(touchevent, localX, localY);
        if(touchevent.isActionDown())
            (new ConsentDialogThread(this)).start();
        return true;
    }
}
