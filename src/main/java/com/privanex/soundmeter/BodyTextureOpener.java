package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Provides input streams for loading texture images from the assets folder.
 * <p>
 * The assets/gfx images opened here are:
 * <ul>
 * <li>body.png</li>
 * <li>info.png</li>
 * </ul>
 * </p>
 *
 * @see org.andengine.util.adt.io.in.IInputStreamOpener
 * @see com.privanex.soundmeter.MainActivity
 */
final class BodyTextureOpener implements IInputStreamOpener {

    /**
     * Selector determining which asset to open:
     * <ul>
     * <li>0 = body.png</li>
     * <li>any other value = info.png</li>
     * </ul>
     */
    public final int mode;

    /**
     * Reference to the MainActivity for accessing the asset manager.
     */
    final MainActivity activity;

    /**
     * Creates a new BodyTextureOpener instance.
     *
     * @param activity the MainActivity instance
     */
    public BodyTextureOpener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Opens an input stream for reading texture image data.
     * <p>
     * Based on the {@link #mode} value, opens one of two images from
     * the assets/gfx/ directory:
     * </p>
     * <ul>
     * <li><b>mode = 0:</b> "gfx/body.png"</li>
     * <li><b>other:</b> "gfx/info.png"</li>
     * </ul>
     *
     * @return InputStream for the requested png image file
     * @throws IOException if the asset file cannot be opened
     */
    @Override
    public final InputStream open() throws IOException {
        // Only mode 0 opens body.png. Mode 1 and every other value, negatives included, fall
        // through to info.png.
        switch (mode) {
            case 0:
                // Paths are relative to the assets root, so the files must sit under assets/gfx.
                // Each call opens a new stream, and a missing file raises IOException.
                return activity.getAssets().open("gfx/body.png");
            case 1: default:
                return activity.getAssets().open("gfx/info.png");
        }
    }
}
