// Stand-in for AndEngine's IEntityModifier: a change to an entity that advances with the entity's updates.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
    /** Advances the modifier by the given seconds on the entity; returns the seconds it used. */
    float onUpdate(float secondsElapsed, IEntity entity);

    boolean isFinished();

    /** Restarts the modifier from its beginning with its current values. */
    void reset();
}
