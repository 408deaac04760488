/*
 * Sprite with a fixed width of 38 that VuMeterScene places at each tick's position, one z-level
 * below it, using the needle texture region. Dithering is turned on after the base preDraw has
 * run.
 */
package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite drawn beneath each VU-meter tick, with dithering.
 */
final class TickLabelSprite extends Sprite {

	final VuMeterScene scene;

	TickLabelSprite(final VuMeterScene scene, float x, float y, float height,
			TextureRegion tex, VertexBufferObjectManager vbo) {
		super(x, y, 38f, height, tex, vbo);
		this.scene = scene;
	}

	@Override
	protected void preDraw(GLState pGLState, Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
	}
}
