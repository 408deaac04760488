/*
 * 60 by 60 sprite fixed at x 10, with y supplied by the caller; pressing it switches the engine
 * back to startScene and runs transitions on both scenes.
 */
package com.privanex.soundmeter;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class StartButton extends Sprite {
    final LevelSelectScene scene;
    StartButton(LevelSelectScene levelSelectScene, float f, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(10.0f, f, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.scene = levelSelectScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        if (touchEvent.isActionDown()) {
            LevelSelectScene levelSelectScene = this.scene;
            MainActivity mainActivity = levelSelectScene.activity;
            // The start scene gets applyTransition before it becomes current; after that the name
            // is updated and the level-select scene begins its own transition.
            mainActivity.startScene.applyTransition(mainActivity.transitionEffect);
            mainActivity.mEngine.setScene(mainActivity.startScene);
            mainActivity.currentSceneName = "startScene";
            levelSelectScene.beginTransition(mainActivity.transitionEffect);
        }
        // Returns true for every event, including ones other than down, so the touch counts as
        // handled.
        return true;
    }
}
