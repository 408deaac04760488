// Stand-in for AndEngine's ScaleModifier: scales an entity linearly from one scale to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * No constructor here takes an ease function, unlike AndEngine's ScaleModifier, which also has
 * overloads with one.
 */
public class ScaleModifier extends DurationModifier {
    private float fromScaleX;
    private float toScaleX;
    private float fromScaleY;
    private float toScaleY;

    public ScaleModifier(float duration, float fromScale, float toScale) {
        this(duration, fromScale, toScale, fromScale, toScale);
    }

    public ScaleModifier(float duration, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY) {
        super(duration, null);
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
    void apply(IEntity entity, float progress) {
        entity.setScale(fromScaleX + (toScaleX - fromScaleX) * progress, fromScaleY + (toScaleY - fromScaleY) * progress);
    }
}
