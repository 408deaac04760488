/*
 * Move modifier that keeps a reference to the LoadingText it was built for and uses the caller's
 * cubic ease-out curve.
 */
package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * Runs for one second from (1, 1) to (1, 1). Both hooks only forward to the base.
 */
final class TextMoveModifier extends MoveModifier {
    final LoadingText text;

    /**
     * Only the ease comes from the caller; the duration and coordinates are fixed here and passed
     * straight to the base.
     */
    TextMoveModifier(final LoadingText loadingText, EaseCubicOut ease) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, ease);
        this.text = loadingText;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
