// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha linearly over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier implements IEntityModifier {
    private float duration;
    private float fromAlpha;
    private float toAlpha;
    private float secondsElapsed;
    private boolean finished;

    public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
        this.duration = duration;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    /** Sets new values and restarts the modifier. */
    public void reset(float duration, float fromAlpha, float toAlpha) {
        this.duration = duration;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        reset();
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        finished = false;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public float onUpdate(float seconds, IEntity entity) {
        if (finished) {
            return 0;
        }
        float used;
        if (seconds >= duration - secondsElapsed) {
            used = Math.max(0, duration - secondsElapsed);
            secondsElapsed = duration;
        } else {
            used = seconds;
            secondsElapsed += seconds;
        }
        boolean done = secondsElapsed >= duration;
        float progress = done ? 1.0f : secondsElapsed / duration;
        entity.setAlpha(fromAlpha + (toAlpha - fromAlpha) * progress);
        finished = done;
        return used;
    }
}
