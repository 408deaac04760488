/*
 * Text button at y 510 that, on each touch-down, logs a more_button_clicked analytics event and
 * reports every touch as handled.
 */
package com.privanex.soundmeter;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class MoreGamesButton extends LoadingText
{

    final MainMenuScene scene;

    MoreGamesButton(MainMenuScene gamescene, float x, Font font)
    {
        super(gamescene.activity, x, 510F, "MORE GAMES", font);
        scene = gamescene;
    }

    public final boolean onAreaTouched(TouchEvent touchevent, float localX, float localY)
    {
        super.onAreaTouched(touchevent, localX, localY);
        if(touchevent.isActionDown())
        {
            MainActivity mainactivity = scene.activity;
            // StringBuilder.append accepts the mode whatever its type; for example, mode 2 gives
            // moreButtonMode_=_2.
            String s = new StringBuilder("moreButtonMode_=_").append(scene.activity.getMoreButtonMode()).toString();
            mainactivity.logAnalyticsEvent("more_button_clicked", s);
        }
        return true;
    }
}
