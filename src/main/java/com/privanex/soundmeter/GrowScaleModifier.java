package com.privanex.soundmeter;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

import scenes.BaseScene;

/**
 * Works with ShrinkScaleModifier as an endless pulse, since each one, on finishing, resets and
 * registers the opposite modifier. Kind 0 needs a MeterBaseScene, any other kind a MainMenuScene.
 */
final class GrowScaleModifier extends ScaleModifier {
    // 0=MeterBaseScene(baseScene), otherwise MainMenuScene(menuScene)
    public final int kind;
    final BaseScene scene;

    public GrowScaleModifier(BaseScene scene, int kind) {
        // The zero duration and scales do nothing until reset() supplies real values before
        // registration, as MeterBaseScene does for pulseUp.
        super(0.0f, 0.0f, 0.0f);
        this.kind  = kind;
        this.scene = scene;
    }

    // MeterBaseScene: when finished, starts shrinking from 1.0 to 0.8.
    // MainMenuScene: when finished, starts shrinking from 0.8 to 0.72.
    protected final void scaleEntity(final IEntity entity) {
        switch (kind) {
            case 0:
                MeterBaseScene baseScene = (MeterBaseScene) scene;
                // The reset arguments are duration, fromX, toX, fromY, toY, here 0.5 s from 1.0
                // down to 0.8 on both axes.
                baseScene.pulseDown.reset(0.5f, 1.0f, 0.8f, 1.0f, 0.8f);
                baseScene.key.registerEntityModifier(baseScene.pulseDown);
                super.onModifierFinished(entity);
                break;
            default:
                MainMenuScene menuScene = (MainMenuScene) scene;
                menuScene.menuModifier.reset(0.5f, 0.8f, 0.72f, 0.8f, 0.72f);
                menuScene.moreGamesButton.registerEntityModifier(menuScene.menuModifier);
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
