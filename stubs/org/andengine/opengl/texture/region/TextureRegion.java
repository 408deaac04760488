// Stand-in for AndEngine's TextureRegion: a rectangle of a texture, whose size sprites take.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion {
    private final ITexture texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    TextureRegion(ITexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
