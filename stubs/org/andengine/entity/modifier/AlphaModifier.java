// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha linearly over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationModifier {
    private float fromAlpha;
    private float toAlpha;

    public AlphaModifier(float duration, float fromAlpha, float toAlpha) {
        super(duration, null);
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
    void apply(IEntity entity, float progress) {
        entity.setAlpha(fromAlpha + (toAlpha - fromAlpha) * progress);
    }
}
