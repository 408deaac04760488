// Stand-in for AndEngine's Sprite: an entity showing a texture region, sized by the region unless told otherwise.
package org.andengine.entity.sprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
    private final TextureRegion textureRegion;
    private final VertexBufferObjectManager vertexBufferObjectManager;

    public Sprite(float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
    }

    public Sprite(float x, float y, float width, float height, TextureRegion textureRegion,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
        setSize(width, height);
        this.textureRegion = textureRegion;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
    }

    /** Hook before drawing; nothing is drawn here, so nothing calls it and it does nothing. */
    protected void preDraw(GLState glState, Camera camera) {
    }
}
