// Stand-in for AndEngine's Sound: a loaded sound that plays through the engine's SoundManager.
package org.andengine.audio.sound;

public class Sound {
    private final SoundManager soundManager;
    private final int soundId;

    Sound(SoundManager soundManager, int soundId) {
        this.soundManager = soundManager;
        this.soundId = soundId;
    }

    public void play() {
        soundManager.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }
}
