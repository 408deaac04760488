// Stand-in for AndEngine's MoveModifier: moves an entity from one position to another over a duration, with an optional ease.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The hooks take Object (the entity), the shape the app's MoveModifier subclasses override.
 */
public class MoveModifier implements IEntityModifier {
    private final float duration;
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;
    private final IEaseFunction easeFunction;
    private float secondsElapsed;
    private boolean started;
    private boolean finished;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction easeFunction) {
        this.duration = duration;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.easeFunction = easeFunction;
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
        float progress;
        if (done) {
            progress = 1.0f;
        } else if (easeFunction != null) {
            progress = easeFunction.getPercentage(secondsElapsed, duration);
        } else {
            progress = secondsElapsed / duration;
        }
        entity.setPosition(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
        if (done) {
            finished = true;
            onModifierFinished(entity);
        }
        return used;
    }

    protected void onModifierStarted(Object entity) {
    }

    protected void onModifierFinished(Object entity) {
    }
}
