// Stand-in for AndEngine's TiledTextureRegion: a texture cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture texture;
    private final int tileCount;
    private final float tileWidth;
    private final float tileHeight;

    TiledTextureRegion(ITexture texture, int columns, int rows) {
        if (columns <= 0 || rows <= 0) {
            throw new IllegalArgumentException("columns and rows must be positive");
        }
        this.texture = texture;
        this.tileCount = columns * rows;
        this.tileWidth = (float) texture.getWidth() / columns;
        this.tileHeight = (float) texture.getHeight() / rows;
    }

    @Override
    public int getTileCount() {
        return tileCount;
    }

    public float getTileWidth() {
        return tileWidth;
    }

    public float getTileHeight() {
        return tileHeight;
    }
}
