// Stand-in for AndEngine's FontFactory: creates fonts from a typeface.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public final class FontFactory {
    private FontFactory() {
    }

    public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth,
            int textureHeight, Typeface typeface, float size, boolean antiAlias, int color) {
        return new Font(fontManager, textureManager, textureWidth, textureHeight, typeface, size, antiAlias, color);
    }
}
