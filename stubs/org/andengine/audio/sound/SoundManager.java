// Stand-in for AndEngine's SoundManager: the engine's sound pool; it is an android.media.SoundPool, so Robolectric's ShadowSoundPool sees loads and plays.
package org.andengine.audio.sound;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager extends SoundPool {
    private static final int MAX_SIMULTANEOUS_STREAMS = 5;

    @SuppressWarnings("deprecation")
    public SoundManager() {
        super(MAX_SIMULTANEOUS_STREAMS, AudioManager.STREAM_MUSIC, 0);
    }
}
