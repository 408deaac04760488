package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import ui.ButtonPressListener;

/**
 * Provides input streams for loading texture images from the assets folder
 * and handles dialog button presses.
 * <p>
 * The assets/gfx images opened here are:
 * <ul>
 * <li>whistle.png</li>
 * <li>rate.png</li>
 * </ul>
 * </p>
 *
 * @see org.andengine.util.adt.io.in.IInputStreamOpener
 * @see ui.ButtonPressListener
 * @see com.privanex.soundmeter.MainActivity
 */
final class IconTextureOpener implements IInputStreamOpener, ButtonPressListener {

    /**
     * Selector determining which asset to open:
     * <ul>
     * <li>0 = whistle.png</li>
     * <li>any other value = rate.png</li>
     * </ul>
     */
    public final int mode;

    /**
     * Reference to the MainActivity for accessing the asset manager.
     */
    final MainActivity activity;

    /**
     * Creates a new IconTextureOpener instance.
     *
     * @param activity the MainActivity instance
     */
    public IconTextureOpener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Callback invoked when a button is pressed in the dialog.
     * <p>
     * Handles different button actions:
     * </p>
     * <ul>
     * <li><b>Button index 0 or 1:</b> marks feedback as shown and saves preferences</li>
     * <li><b>Button index 2:</b> saves preferences</li>
     * </ul>
     * <p>
     * Afterwards ads are shown and the current scene name is set to "optionsScene".
     * </p>
     *
     * @param index the index of the button that was pressed
     */
    @Override
    public final void onButtonPressed(final int index) {
        MainActivity a = activity;
        // Indexes 0 and 1 behave the same. Index 2 only saves, and any other index skips saving.
        if(index == 0) {
            a.feedbackShown = true;
            a.savePreferences();
        }
        else if (index == 1) {
            a.feedbackShown = true;
            a.savePreferences();
        }
        else if (index == 2) {
            a.savePreferences();
        }
        // This runs for every index, after any save.
        a.showAdsByPriority();
        // The name is set after showAdsByPriority is called, so that call still sees the previous
        // scene name.
        a.currentSceneName = "optionsScene";
    }

    /**
     * Opens an input stream for reading texture image data.
     * <p>
     * Based on the {@link #mode} value, opens one of two images from
     * the assets/gfx/ directory:
     * </p>
     * <ul>
     * <li><b>mode = 0:</b> "gfx/whistle.png"</li>
     * <li><b>other:</b> "gfx/rate.png"</li>
     * </ul>
     *
     * @return InputStream for the requested png image file
     * @throws IOException if the asset file cannot be opened
     */
    @Override
    public final InputStream open() throws IOException {
        // Only mode 0 opens whistle.png. Mode 1 and every other value, negatives included, open
        // rate.png.
        switch (mode) {
            case 0:
                // Paths are relative to the assets root, so the files must sit under assets/gfx.
                // Each call opens a new stream.
                return activity.getAssets().open("gfx/whistle.png");
            case 1: default:
                return activity.getAssets().open("gfx/rate.png");
        }
    }
}
