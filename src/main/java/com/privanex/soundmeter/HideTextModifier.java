/*
 * One-second move modifier whose start and end coordinates are all 1, holding the LoadingText it
 * acts on.
 */
package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

final class HideTextModifier extends MoveModifier {
    final LoadingText text;

    HideTextModifier(final LoadingText loadingText, EaseCubicOut easeCubicOut) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicOut);
        this.text = loadingText;
    }

    @Override
    protected final void onModifierFinished(IEntity iEntity) {
        // Hiding happens before the base finish handling runs; setHidden(true) makes the text
        // invisible and stops its updates.
        this.text.setHidden(true);
        super.onModifierFinished(iEntity);
    }

    @Override
    protected final void onModifierStarted(IEntity iEntity) {
        super.onModifierStarted(iEntity);
    }
}
