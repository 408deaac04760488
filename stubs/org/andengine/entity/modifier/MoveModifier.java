// Stand-in for AndEngine's MoveModifier: moves an entity from one position to another over a duration, with an optional ease.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DurationModifier {
    private final float fromX;
    private final float toX;
    private final float fromY;
    private final float toY;

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction easeFunction) {
        super(duration, easeFunction);
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    void apply(IEntity entity, float progress) {
        entity.setPosition(fromX + (toX - fromX) * progress, fromY + (toY - fromY) * progress);
    }
}
