/*
 * A scale modifier that, when finished, resets and registers the opposite grow modifier, so
 * together with GrowScaleModifier it forms an endless pulse. Kind 0 expects a MeterBaseScene and
 * grows its key from 0.8 back to 1.0. Any other kind expects a MainMenuScene and grows
 * moreGamesButton from 0.72 back to 0.8.
 */
package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

import scenes.BaseScene;

final class ShrinkScaleModifier extends ScaleModifier {
    // 0=MeterBaseScene(baseScene), otherwise MainMenuScene(menuScene)
    public final int kind;
    final BaseScene scene;

    public ShrinkScaleModifier(BaseScene scene, int kind) {
        // Zero duration and zero scales leave it inert until its partner calls reset with real
        // values before registering it.
        super(0.0f, 0.0f, 0.0f);
        this.kind  = kind;
        this.scene = scene;
    }

    // MeterBaseScene: when finished, starts growing from 0.8 to 1.0.
    // MainMenuScene: when finished, starts growing from 0.72 to 0.8.
    protected final void scaleEntity(final IEntity entity) {
        // If kind doesn't match the scene's class, the cast throws ClassCastException on the first
        // finish.
        switch (kind) {
            case 0:
                MeterBaseScene baseScene = (MeterBaseScene) scene;
                baseScene.pulseUp.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
                baseScene.key.registerEntityModifier(baseScene.pulseUp);
                // The base finish handling still runs, after the partner is already registered on
                // the key.
                super.onModifierFinished(entity);
                break;
            default:
                MainMenuScene menuScene = (MainMenuScene) scene;
                menuScene.moreGamesModifier.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
                menuScene.moreGamesButton.registerEntityModifier(menuScene.moreGamesModifier);
                super.onModifierFinished(entity);
                break;
        }
    }

    @Override
    protected final void onModifierFinished(final IEntity entity) {
        scaleEntity(entity);
    }

    @Override
    protected final void onModifierStarted(final IEntity entity) {
        super.onModifierStarted(entity);
    }
}
