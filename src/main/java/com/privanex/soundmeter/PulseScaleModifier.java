/*
 * Scale modifier built with zero duration and scale. When it finishes, it resets the menu's
 * playScaleModifier to a 0.5 s scale from 0.9 to 1.0 on both axes and attaches it to playButton.
 */
package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PulseScaleModifier extends ScaleModifier
{
    final MainMenuScene scene;

    PulseScaleModifier(MainMenuScene gamescene)
    {
        super(0.0F, 0.0F, 0.0F);
        scene = gamescene;
    }

    protected final void onModifierFinished(IEntity ientity)
    {
        MainMenuScene gamescene = scene;
        gamescene.playScaleModifier.reset(0.5F, 0.9F, 1.0F, 0.9F, 1.0F);
        gamescene.playButton.registerEntityModifier(gamescene.playScaleModifier);
        super.onModifierFinished(ientity);
    }

    protected final void onModifierStarted(IEntity ientity)
    {
        super.onModifierStarted(ientity);
    }
}
