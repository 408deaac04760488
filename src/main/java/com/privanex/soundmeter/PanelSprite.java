/*
 * Sprite created by VuMeterScene that draws its texture with OpenGL dithering switched on, and
 * keeps a reference to that scene.
 */
package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Sprite that enables dithering in its preDraw.
 */
final class PanelSprite extends Sprite {

    final VuMeterScene owner;

    PanelSprite(VuMeterScene owner, float x, float y, float width, float height,
            TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    protected final void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        // Dithering is enabled only after the base preDraw has prepared the GL state, so it
        // applies while this sprite is rendered.
        glState.enableDither();
    }
}
