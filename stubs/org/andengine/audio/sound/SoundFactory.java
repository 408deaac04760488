// Stand-in for AndEngine's SoundFactory: loads sounds from the app's assets into a SoundManager.
package org.andengine.audio.sound;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;

public final class SoundFactory {
    private static String assetBasePath = "";

    private SoundFactory() {
    }

    /** The folder under assets/ that asset names are relative to: empty, or ending with '/'. */
    public static void setAssetBasePath(String assetBasePath) {
        if (!assetBasePath.isEmpty() && !assetBasePath.endsWith("/")) {
            throw new IllegalArgumentException("The asset base path must be empty or end with '/'");
        }
        SoundFactory.assetBasePath = assetBasePath;
    }

    /**
     * Checks that the asset opens (a missing one throws IOException), then loads it into the
     * sound manager under its full asset path (base path + name), the path a test can look up in
     * the pool's ShadowSoundPool.
     */
    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
            throws IOException {
        String path = assetBasePath + assetPath;
        InputStream in = context.getAssets().open(path);
        in.close();
        int soundId = soundManager.load(path, 1);
        return new Sound(soundManager, soundId);
    }
}
