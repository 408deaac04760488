// Stand-in for AndEngine's AudioOptions: stores whether the game asks for sound (the stand-in engine always has a SoundManager).
package org.andengine.engine.options;

public class AudioOptions {
    private boolean needsSound;

    public AudioOptions setNeedsSound(boolean needsSound) {
        this.needsSound = needsSound;
        return this;
    }
}
