/*
 * Touchable 240 by 240 animated sprite for one level in LevelSelectScene. Pressing it records its
 * index as currentSceneIndex, requests the game scene and begins optionsScene's transition;
 * dithering is enabled on every draw.
 */
package com.privanex.soundmeter;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

final class LevelTile extends AnimatedSprite {
    final LevelSelectScene scene;
    int tileIndex;

    public LevelTile(LevelSelectScene levelSelectScene, float f, float f2, int i) {
        super(f, f2, 240.0f, 240.0f, levelSelectScene.activity.tileTexture, levelSelectScene.activity.vertexBufferManager);
        this.scene = levelSelectScene;
        this.tileIndex = i;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        // Only the down action does anything; every touch event returns true and so counts as
        // handled.
        if (!touchEvent.isActionDown()) {
            return true;
        }
        LevelSelectScene levelSelectScene = this.scene;
        levelSelectScene.activity.currentSceneIndex = this.tileIndex;
        MainActivity mainActivity = levelSelectScene.activity;
        mainActivity.requestedSceneName = "gameScene";
        mainActivity.hideBanners();
        mainActivity.tryStartGameScene();
        // The transition begun here belongs to optionsScene and starts after tryStartGameScene has
        // run.
        mainActivity.optionsScene.beginTransition(mainActivity.transitionEffect);
        return true;
    }

    @Override
    protected final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        // Dither is enabled after the base preDraw has prepared the sprite's draw state.
        gLState.enableDither();
    }
}
