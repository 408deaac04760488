// Stand-in for the common part of AndEngine's duration modifiers: time keeping, the ease and the start and finish hooks.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

abstract class DurationModifier implements IEntityModifier {
    float duration;
    private final IEaseFunction easeFunction;
    private float secondsElapsed;
    private boolean started;
    private boolean finished;

    DurationModifier(float duration, IEaseFunction easeFunction) {
        this.duration = duration;
        this.easeFunction = easeFunction;
    }

    /** Sets the entity's value at this progress, 0 to 1. */
    abstract void apply(IEntity entity, float progress);

    protected void onModifierStarted(IEntity entity) {
    }

    protected void onModifierFinished(IEntity entity) {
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

    /** The first update calls the start hook, the one that reaches the duration the finish hook. */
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
        float progress;
        if (done) {
            progress = 1.0f;
        } else if (easeFunction != null) {
            progress = easeFunction.getPercentage(secondsElapsed, duration);
        } else {
            progress = secondsElapsed / duration;
        }
        apply(entity, progress);
        if (done) {
            // Marked finished before the hook, so a hook may reset and re-register this modifier.
            finished = true;
            onModifierFinished(entity);
        }
        return used;
    }
}
