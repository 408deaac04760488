// Stand-in for AndEngine's LoopEntityModifier: runs its child modifier again each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier implements IEntityModifier {
    private final IEntityModifier modifier;

    public LoopEntityModifier(IEntityModifier modifier) {
        this.modifier = modifier;
    }

    /** Time left over when the child finishes starts its next round in the same update. */
    @Override
    public float onUpdate(float seconds, IEntity entity) {
        float left = seconds;
        do {
            float used = modifier.onUpdate(left, entity);
            left -= used;
            if (modifier.isFinished()) {
                modifier.reset();
            }
            if (used <= 0) {
                break;
            }
        } while (left > 0);
        return seconds;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        modifier.reset();
    }
}
