package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite for the VU-meter tick marks, drawn with dithering.
 */
final class TickSprite extends Sprite {

	final VuMeterScene scene;

	TickSprite(final VuMeterScene scene, float x, float y, float height,
			TextureRegion tex, VertexBufferObjectManager vbo) {
		// Width is always 38. VuMeterScene centres each tick by subtracting 19 from its x.
		super(x, y, 38f, height, tex, vbo);
		this.scene = scene;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Dithering is enabled after the base preDraw, for this sprite's draw.
		pGLState.enableDither();
	}
}
