/*
 * White loading screen with a centred LOADING... label, a frame tinted the same colour below it,
 * and a white bar set inside the frame. Frame and bar sizes follow the label's width. Z-indices
 * put the bar above the frame, and sortChildren applies that order.
 */
package com.privanex.soundmeter;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

import scenes.BaseScene;

public class LoadingScene extends BaseScene  {
    Sprite progressBarBackground;
    Sprite progressBar;
    LoadingText loadingText;
    ScaleModifier scaleModifier;
    public  LoadingScene(MainActivity activity) {
        Background background = new Background(1,1,1);
        setBackground(background);

        attachChild(loadingText = new LoadingText(activity,(480 / 2.0F), 350, "LOADING...", activity.titleFont));
        // Alignment 1 centres the text: its x becomes 240 minus half its width, which the frame
        // and bar below then match.
        loadingText.setTextAligned(1, "LOADING...");
        loadingText.setColor(MainActivity.parseHexColorComponent("31"), MainActivity.parseHexColorComponent("e1"), MainActivity.parseHexColorComponent("84"));
        loadingText.setZIndex(10);
        // The frame is as wide as the label, starts at the label's left edge, sits 20 units below
        // the label's bottom and is 30 tall.
        attachChild(progressBarBackground = new Sprite((480 / 2.0F) - loadingText.getWidth()/2f, loadingText.getY() + loadingText.getHeight() + 20, loadingText.getWidth(), 30, activity.rectangleRegion, activity.vertexBufferManager));
        progressBarBackground.setColor(MainActivity.parseHexColorComponent("31"), MainActivity.parseHexColorComponent("e1"), MainActivity.parseHexColorComponent("84"));
        progressBarBackground.setZIndex(10);
        // The bar is inset by 5 on each side: x + 5, y + 5, width - 10 and height 20, which leaves
        // a 5-unit border above and below inside the 30-unit frame.
        attachChild(progressBar = new Sprite((480 / 2.0F) - loadingText.getWidth()/2f + 5, loadingText.getY() + loadingText.getHeight() + 20 + 5, loadingText.getWidth()-10, 20, activity.rectangleRegion, activity.vertexBufferManager));
        progressBar.setColor(1,1,1);
        progressBar.setZIndex(11);
        // With the scale centre on the right edge, scaling in x keeps the right edge fixed and
        // moves only the left edge.
        progressBar.setScaleCenter(progressBar.getWidth(),0);

        // Zero-duration modifier from scale 0 to 0; it is stored here but not registered on any
        // entity.
        scaleModifier = new ScaleModifier(0.0f, 0.0f, 0.0f);
        // One sort applies the z-indices set above, so the bar at 11 draws over the frame and text
        // at 10.
        sortChildren();
    }
}
