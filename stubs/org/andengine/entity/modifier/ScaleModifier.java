// Stand-in for AndEngine's ScaleModifier: scales an entity linearly from one scale to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier implements IEntityModifier {
    private float duration;
    private float fromScaleX;
    private float toScaleX;
    private float fromScaleY;
    private float toScaleY;
    private float secondsElapsed;
    private boolean started;
    private boolean finished;

    public ScaleModifier(float duration, float fromScale, float toScale) {
        this(duration, fromScale, toScale, fromScale, toScale);
    }

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        this.duration = duration;
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
    }

    /** Sets new values and restarts the modifier. */
    public void reset(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        this.duration = duration;
        this.fromScaleX = fromScaleX;
        this.toScaleX = toScaleX;
        this.fromScaleY = fromScaleY;
        this.toScaleY = toScaleY;
        reset();
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        started = false;
        finished = false;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    /** The first update calls onModifierStarted, the one that reaches the duration onModifierFinished. */
    @Override
    public float onUpdate(float seconds, IEntity entity) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            onModifierStarted(entity);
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
        entity.setScale(fromScaleX + (toScaleX - fromScaleX) * progress,
                fromScaleY + (toScaleY - fromScaleY) * progress);
        if (done) {
            // Marked finished before the hook, so a hook may reset and re-register this modifier.
            finished = true;
            onModifierFinished(entity);
        }
        return used;
    }

    protected void onModifierStarted(IEntity entity) {
    }

    protected void onModifierFinished(IEntity entity) {
    }
}
