// Stand-in for AndEngine's TextureRegionFactory: makes regions that cover a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion extractFromTexture(ITexture texture) {
        return new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public static TiledTextureRegion extractTiledFromTexture(ITexture texture, int columns, int rows) {
        return new TiledTextureRegion(texture, columns, rows);
    }
}
