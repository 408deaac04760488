// Stand-in for AndEngine's Font: a typeface at a size; Text measures itself with the size.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;

public class Font {
    private final FontManager fontManager;
    private final TextureManager textureManager;
    private final int textureWidth;
    private final int textureHeight;
    private final Typeface typeface;
    private final float size;
    private final boolean antiAlias;
    private final int color;
    private boolean loaded;

    Font(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight,
            Typeface typeface, float size, boolean antiAlias, int color) {
        this.fontManager = fontManager;
        this.textureManager = textureManager;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.typeface = typeface;
        this.size = size;
        this.antiAlias = antiAlias;
        this.color = color;
    }

    /** Marks the font as loaded (there is no GL to upload glyphs to). */
    public void load() {
        loaded = true;
    }

    public float getSize() {
        return size;
    }
}
