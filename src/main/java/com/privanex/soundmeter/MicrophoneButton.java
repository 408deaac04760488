/*
 * Fixed 60x60 sprite at x 80 whose touch asks the host activity for microphone permission.
 */
package com.privanex.soundmeter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button sprite that asks the host for the microphone permission on touch down.
 */
final class MicrophoneButton extends Sprite {

	final MeterBaseScene scene;

	MicrophoneButton(final MeterBaseScene scene, float y, TextureRegion tex,
			VertexBufferObjectManager vbo) {
		super(80.0f, y, 60.0f, 60.0f, tex, vbo);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float tx, float ty) {
		// Only touch-down sends the request; returning true marks every touch on the button as
		// handled, including moves and releases.
		if (event.isActionDown()) {
			scene.host.requestMicrophonePermission();
		}
		return true;
	}
}
