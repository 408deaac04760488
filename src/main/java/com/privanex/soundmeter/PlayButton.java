/*
 * Text button at y 350 that, on touch-down, prepares optionsScene with the activity's
 * slideInOffset, records optionsScene as the requested scene, hides banners and then calls
 * tryStartGameScene.
 */
package com.privanex.soundmeter;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class PlayButton extends LoadingText
{

    final MainMenuScene scene;

    PlayButton(MainMenuScene gamescene, float x, Font font)
    {
        super(gamescene.activity, x, 350F, "PLAY", font);
        scene = gamescene;
    }

    public final boolean onAreaTouched(TouchEvent touchevent, float localX, float localY)
    {
        super.onAreaTouched(touchevent, localX, localY);
        if(touchevent.isActionDown())
        {
            scene.activity.optionsScene.prepare(scene.activity.slideInOffset);
            // The scene is prepared and requested before tryStartGameScene runs, so both are
            // already in place when that call is made.
            scene.activity.requestedSceneName = "optionsScene";
            scene.activity.hideBanners();
            scene.activity.tryStartGameScene();
        }
        return true;
    }
}
