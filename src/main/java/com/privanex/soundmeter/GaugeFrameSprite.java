/*
 * Draws the meter scene's gauge frame as an ordinary AndEngine sprite that also switches on OpenGL
 * dithering every time it is drawn.
 */
package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite for the gauge frame.
 * Enables dithering when drawn.
 */
final class GaugeFrameSprite extends Sprite {

    final MeterScene owner;

    GaugeFrameSprite(MeterScene owner, float x, float y, float width, float height,
            TextureRegion texture, VertexBufferObjectManager vbo) {
        super(x, y, width, height, texture, vbo);
        this.owner = owner;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Runs after the base preDraw has prepared the GL state, so dithering is active while this
        // sprite's texture is rendered.
        glState.enableDither();
    }
}
