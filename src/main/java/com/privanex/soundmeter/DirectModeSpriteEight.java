/*
 * Touchable sprite, created at the origin, that logs a direct_button_clicked analytics event on
 * each touch-down using the mode from getDirectButtonModeEight. It always returns true, so every
 * touch on its area is reported as handled and the superclass result is discarded.
 */
package com.privanex.soundmeter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DirectModeSpriteEight extends Sprite
{
	final MainMenuScene scene;
	
	DirectModeSpriteEight(MainMenuScene scene,
			TextureRegion textureregion, VertexBufferObjectManager vertexbufferobjectmanager)
	{
		super(0.0F, 0.0F, textureregion, vertexbufferobjectmanager);
		this.scene = scene;
	}

    public final boolean onAreaTouched(TouchEvent touchevent, float localX, float localY)
    {
    	super.onAreaTouched(touchevent, localX, localY);
    	if(touchevent.isActionDown())
    	{
    		int i = MainActivity.getDirectButtonModeEight(scene.activity);
    		// Modes below -3 are not logged; for example -4 is skipped, while -3 gives the
    		// parameter directButtonMode_=_-3.
    		if(i >= -3)
    		{
	    		String s = new StringBuilder("directButtonMode_=_")
	    		.append(Integer.toString(i)).toString();
	    		scene.activity.logAnalyticsEvent("direct_button_clicked", s);
    		}
    	}
    	return true;
    }
}
