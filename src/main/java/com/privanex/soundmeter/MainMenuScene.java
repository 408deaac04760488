package com.privanex.soundmeter;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

import scenes.BaseScene;

/**
 * Main menu scene.
 * <p>
 * This scene contains:
 * </p>
 * <ul>
 * <li>The "SOUND METER" title</li>
 * <li>The "PLAY" button</li>
 * <li>The "MORE GAMES" button</li>
 * <li>A row of five icon buttons</li>
 * <li>A "Similar apps on Google Play (ads):" label with nine app icons</li>
 * </ul>
 * <p>
 * The Play and More Games buttons are animated with scale modifiers.
 * </p>
 *
 * @see org.andengine.entity.scene.Scene
 * @see LoadingText
 * @see org.andengine.entity.sprite.Sprite
 * @see org.andengine.entity.modifier.ScaleModifier
 */
public final class MainMenuScene extends BaseScene {

    /**
     * Reference to the main MainActivity instance.
     * <p>
     * Used to access the font, texture regions and other game resources.
     * </p>
     *
     * @see MainActivity
     */
    final MainActivity activity;

    /**
     * The game title text ("SOUND METER").
     *
     * @see MainActivity#titleY
     * @see MainActivity#titleFont
     */
    LoadingText titleText;

    /**
     * The "PLAY" button.
     *
     * @see PlayButton
     * @see #playScaleModifier
     * @see #pulseModifier
     */
    LoadingText playButton;

    /**
     * The "MORE GAMES" button below the Play button.
     *
     * @see MoreGamesButton
     * @see #moreGamesModifier
     */
    LoadingText moreGamesButton;

    /**
     * The "(Ad)" label placed relative to the More Games button.
     */
    LoadingText adLabel;

    /**
     * ScaleModifier for the Play button animation.
     * <p>
     * Animates the play button between scale 0.9 and 1.0.
     * </p>
     *
     * @see ModeScaleModifier
     */
    ScaleModifier playScaleModifier;

    /**
     * Second scale modifier for the Play button.
     *
     * @see PulseScaleModifier
     */
    ScaleModifier pulseModifier;

    /**
     * ScaleModifier for the More Games button animation.
     * <p>
     * Animates the button between scale 0.72 and 0.80.
     * </p>
     *
     * @see GrowScaleModifier
     */
    ScaleModifier moreGamesModifier;

    /**
     * Second scale modifier for the More Games button.
     * <p>
     * Created but not registered in this constructor.
     * </p>
     *
     * @see ShrinkScaleModifier
     */
    ScaleModifier menuModifier;

    /**
     * First icon button.
     *
     * @see FacebookButtonSprite
     */
    Sprite firstIcon;

    /**
     * Second icon button (Instagram).
     *
     * @see InstagramButton
     */
    Sprite secondIcon;

    /**
     * Third icon button; opens the review window.
     *
     * @see RateButton
     */
    Sprite thirdIcon;

    /**
     * Fourth icon button.
     *
     * @see ShareButton
     */
    Sprite fourthIcon;

    /**
     * Fifth icon button.
     *
     * @see PrivacyButton
     */
    Sprite fifthIcon;

    /**
     * "Similar apps on Google Play (ads):" label.
     * <p>
     * Positioned near the bottom of the scene (Y = screen height - 140.0f)
     * and centered horizontally, scaled to 0.3f.
     * </p>
     *
     * @see LoadingText
     */
    LoadingText similarAppsLabel;

    /**
     * First similar app icon.
     *
     * @see DirectModeSpriteOne
     */
    Sprite similarApp1;

    /**
     * Second similar app icon.
     *
     * @see DirectModeSpriteTwo
     */
    Sprite similarApp2;

    /**
     * Third similar app icon.
     *
     * @see DirectModeSpriteThree
     */
    Sprite similarApp3;

    /**
     * Fourth similar app icon.
     *
     * @see DirectModeSpriteFour
     */
    Sprite similarApp4;

    /**
     * Fifth similar app icon.
     *
     * @see DirectModeSpriteFive
     */
    Sprite similarApp5;

    /**
     * Sixth similar app icon.
     *
     * @see DirectModeSpriteSix
     */
    Sprite similarApp6;

    /**
     * Seventh similar app icon.
     *
     * @see DirectModeSpriteSeven
     */
    Sprite similarApp7;

    /**
     * Eighth similar app icon.
     *
     * @see DirectModeSpriteEight
     */
    Sprite similarApp8;

    /**
     * Ninth similar app icon.
     *
     * @see DirectModeSpriteNine
     */
    Sprite similarApp9;

    /**
     * Creates a new MainMenuScene instance.
     * <p>
     * Initializes all scene components:
     * </p>
     * <ul>
     * <li>White background</li>
     * <li>Title text "SOUND METER"</li>
     * <li>Play button with scale animation</li>
     * <li>More Games button with scale animation</li>
     * <li>Five icon buttons</li>
     * <li>"Similar apps on Google Play (ads):" label</li>
     * <li>Nine clickable similar app icons</li>
     * </ul>
     * <p>
     * Children are sorted by Z-index at the end.
     * </p>
     *
     * @param activity the MainActivity instance
     * @see MainActivity
     * @see BaseScene
     * @see #registerTouchArea
     * @see #sortChildren()
     */
    public MainMenuScene(MainActivity activity) {
        // Assigned before any child is built. The icon buttons keep this scene and read its
        // activity field when touched.
        this.activity = activity;

        setBackground(new Background(1.0f, 1.0f, 1.0f));

        final float center = 480 / 2f;

        titleText = new LoadingText(activity, center, activity.titleY, "SOUND METER", activity.titleFont);
        titleText.setTextAligned(1, "SOUND METER");
        // Each channel is passed to parseHexColorComponent as a two-digit hex string, in red,
        // green, blue order.
        titleText.setColor(MainActivity.parseHexColorComponent("4e"), MainActivity.parseHexColorComponent("75"), MainActivity.parseHexColorComponent("c4"));
        attachChild(titleText);
        // The skew center is taken from the size after attaching, so it is the middle of the text
        // as laid out here.
        titleText.setSkewCenter(titleText.getWidth() / 2, titleText.getHeight() / 2);
        // Z-index 10 takes effect only through the sortChildren call at the end of the
        // constructor.
        titleText.setZIndex(10);

        playButton = new PlayButton(this, center, activity.titleFont);
        playButton.setTextAligned(1, "PLAY");
        playButton.setColor(MainActivity.parseHexColorComponent("31"), MainActivity.parseHexColorComponent("e1"), MainActivity.parseHexColorComponent("84"));
        attachChild(playButton);
        playButton.setSkewCenter(playButton.getWidth() / 2, playButton.getHeight() / 2);
        playButton.setZIndex(10);
        // Only registered touch areas receive onAreaTouched from the scene, so every clickable
        // child is registered.
        registerTouchArea(playButton);

        moreGamesButton = new MoreGamesButton(this, center, activity.titleFont);
        moreGamesButton.setTextAligned(1, "MORE GAMES");
        moreGamesButton.setColor(MainActivity.parseHexColorComponent("e8"), MainActivity.parseHexColorComponent("a7"), MainActivity.parseHexColorComponent("53"));
        attachChild(moreGamesButton);
        moreGamesButton.setZIndex(10);
        registerTouchArea(moreGamesButton);

        // Scaled to 0.8 before the skew center is set. The modifier below animates between 0.72
        // and 0.80, so 0.8 is the top of that range.
        moreGamesButton.setScale(0.8f);
        moreGamesButton.setSkewCenter(moreGamesButton.getWidth() / 2, moreGamesButton.getHeight() / 2);

        float buttonLocalX = moreGamesButton.getWidth();
        // Derived from the More Games size: x equals its width, and y is minus half its height
        // plus 5. A height of 40 gives y = -15.
        float buttonLocalY = -moreGamesButton.getHeight() / 2 + 5;

        // The "(Ad)" label is created but not attached to the scene
        adLabel = new LoadingText(activity, buttonLocalX, buttonLocalY, "(Ad)", activity.titleFont);
        adLabel.setTextAligned(1, "(Ad)");
        adLabel.setColor(MainActivity.parseHexColorComponent("e8"), MainActivity.parseHexColorComponent("a7"), MainActivity.parseHexColorComponent("53"));
        adLabel.setZIndex(10);
        adLabel.setScale(0.25f);
        adLabel.setSkewCenter(adLabel.getWidth() / 2, adLabel.getHeight() / 2);

        playScaleModifier = new ModeScaleModifier(this, 1);
        // The PLAY button grows from 0.9 to 1.0 on both axes over 0.5 seconds.
        playScaleModifier.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
        playButton.registerEntityModifier(playScaleModifier);

        // This modifier is created without a reset or registration, so it has no effect until
        // registered on an entity.
        pulseModifier = new PulseScaleModifier(this);

        moreGamesModifier = new GrowScaleModifier(this, 1);
        // Same 0.5 second timing as PLAY, but between 0.72 and 0.80 to match the 0.8 scale set
        // above.
        moreGamesModifier.reset(0.5f, 0.72f, 0.80f, 0.72f, 0.80f);
        moreGamesButton.registerEntityModifier(moreGamesModifier);

        menuModifier = new ShrinkScaleModifier(this, 1);

        firstIcon = new FacebookButtonSprite(this, activity.facebookRegion, activity.vertexBufferObjectManager);
        float iconSize = 50.0f;
        float iconSpacing = 55.0f;
        // The layout assumes a 480-wide, 800-high scene. Here iconsY = 800 - 50 - 5 - 105 = 640.
        float iconsY = 800 - 50.0f - 5.0f - 105.0f;
        firstIcon.setSize(iconSize, iconSize);
        // The first x is 240 - 50 - 3 - 55 - 26 = 106. The five icons then sit at x 106, 161, 216,
        // 271 and 326.
        firstIcon.setPosition(center - 50.0f - 3.0f - 55.0f - 26.0f, iconsY);
        // This 3 is overwritten to 10 below, before sortChildren runs.
        firstIcon.setZIndex(3);
        attachChild(firstIcon);

        secondIcon = new InstagramButton(this, activity.instagramRegion, activity.vertexBufferObjectManager);
        secondIcon.setSize(iconSize, iconSize);
        // Each icon is placed 55 after the previous one's x, leaving a 5-unit gap between 50-unit
        // icons.
        secondIcon.setPosition(firstIcon.getX() + iconSpacing, iconsY);
        secondIcon.setZIndex(3);
        attachChild(secondIcon);

        // Registered after both icons are attached; registration is needed for their touch
        // handlers to fire.
        registerTouchArea(firstIcon);
        registerTouchArea(secondIcon);

        firstIcon.setZIndex(10);
        secondIcon.setZIndex(10);

        thirdIcon = new RateButton(this, activity.rateRegion, activity.vertexBufferObjectManager);
        thirdIcon.setSize(iconSize, iconSize);
        thirdIcon.setPosition(secondIcon.getX() + iconSpacing, iconsY);
        attachChild(thirdIcon);

        registerTouchArea(thirdIcon);

        thirdIcon.setZIndex(10);

        fourthIcon = new ShareButton(this, activity.shareRegion, activity.vertexBufferObjectManager);
        fourthIcon.setSize(iconSize, iconSize);
        fourthIcon.setPosition(thirdIcon.getX() + iconSpacing, iconsY);
        attachChild(fourthIcon);

        registerTouchArea(fourthIcon);

        fourthIcon.setZIndex(10);

        fifthIcon = new PrivacyButton(this, activity.infoRegion, activity.vertexBufferObjectManager);
        fifthIcon.setSize(iconSize, iconSize);
        fifthIcon.setPosition(fourthIcon.getX() + iconSpacing, iconsY);
        attachChild(fifthIcon);

        registerTouchArea(fifthIcon);

        fifthIcon.setZIndex(10);

        // Skew centers use the 50 by 50 size set above, giving 25, 25. These lines must stay after
        // setSize.
        firstIcon.setSkewCenter(firstIcon.getWidth() / 2, firstIcon.getHeight() / 2);
        secondIcon.setSkewCenter(secondIcon.getWidth() / 2, secondIcon.getHeight() / 2);
        thirdIcon.setSkewCenter(thirdIcon.getWidth() / 2, thirdIcon.getHeight() / 2);

        similarAppsLabel = new LoadingText(activity, center, 800 - 140.0f, "Similar apps on Google Play (ads):", activity.titleFont);
        similarAppsLabel.setTextAligned(1, "Similar apps on Google Play (ads):");
        similarAppsLabel.setColor(MainActivity.parseHexColorComponent("00"),
                                        MainActivity.parseHexColorComponent("ba"),
                                        MainActivity.parseHexColorComponent("ff"));
        attachChild(similarAppsLabel);
        similarAppsLabel.setSkewCenter(similarAppsLabel.getWidth() / 2, similarAppsLabel.getHeight() / 2);
        // Scale is applied after the skew center is set; the center is based on the unscaled
        // width.
        similarAppsLabel.setScale(0.3f);
        similarAppsLabel.setZIndex(10);

        float appSize = 48.0f;
        // Nine 48-unit icons, each placed 53 after the previous, starting at x 5 and y 800 - 50 -
        // 5 = 745.
        float appSpacing = appSize + 5.0f;
        float startX = 5.0f;
        float startY = 800 - 50.0f - 5;

        similarApp1 = new DirectModeSpriteOne(this, activity.whistleRegion, activity.vertexBufferObjectManager);
        similarApp1.setSize(appSize, appSize);
        similarApp1.setPosition(startX, startY);
        attachChild(similarApp1);
        registerTouchArea(similarApp1);
        similarApp1.setZIndex(10);
        similarApp1.setSkewCenter(similarApp1.getWidth() / 2, similarApp1.getHeight() / 2);

        similarApp2 = new DirectModeSpriteTwo(this, activity.airhornRegion, activity.vertexBufferObjectManager);
        similarApp2.setSize(appSize, appSize);
        // Each icon is placed relative to the previous one's x, so reordering these blocks shifts
        // the whole row.
        similarApp2.setPosition(similarApp1.getX() + appSpacing, startY);
        attachChild(similarApp2);
        registerTouchArea(similarApp2);
        similarApp2.setZIndex(10);
        similarApp2.setSkewCenter(similarApp2.getWidth() / 2, similarApp2.getHeight() / 2);

        similarApp3 = new DirectModeSpriteThree(this, activity.hearClipperRegion, activity.vertexBufferObjectManager);
        similarApp3.setSize(appSize, appSize);
        similarApp3.setPosition(similarApp2.getX() + appSpacing, startY);
        attachChild(similarApp3);
        registerTouchArea(similarApp3);
        similarApp3.setZIndex(10);
        similarApp3.setSkewCenter(similarApp3.getWidth() / 2, similarApp3.getHeight() / 2);

        similarApp4 = new DirectModeSpriteFour(this, activity.compassRegion, activity.vertexBufferObjectManager);
        similarApp4.setSize(appSize, appSize);
        similarApp4.setPosition(similarApp3.getX() + appSpacing, startY);
        attachChild(similarApp4);
        registerTouchArea(similarApp4);
        similarApp4.setZIndex(10);
        similarApp4.setSkewCenter(similarApp4.getWidth() / 2, similarApp4.getHeight() / 2);

        similarApp5 = new DirectModeSpriteFive(this, activity.fireExtinguisherRegion, activity.vertexBufferObjectManager);
        similarApp5.setSize(appSize, appSize);
        similarApp5.setPosition(similarApp4.getX() + appSpacing, startY);
        attachChild(similarApp5);
        registerTouchArea(similarApp5);
        similarApp5.setZIndex(10);
        similarApp5.setSkewCenter(similarApp5.getWidth() / 2, similarApp5.getHeight() / 2);

        similarApp6 = new DirectModeSpriteSix(this, activity.metalDetectorRegion, activity.vertexBufferObjectManager);
        similarApp6.setSize(appSize, appSize);
        similarApp6.setPosition(similarApp5.getX() + appSpacing, startY);
        attachChild(similarApp6);
        registerTouchArea(similarApp6);
        similarApp6.setZIndex(10);
        similarApp6.setSkewCenter(similarApp6.getWidth() / 2, similarApp6.getHeight() / 2);

        similarApp7 = new DirectModeSpriteSeven(this, activity.pistolRegion, activity.vertexBufferObjectManager);
        similarApp7.setSize(appSize, appSize);
        similarApp7.setPosition(similarApp6.getX() + appSpacing, startY);
        attachChild(similarApp7);
        registerTouchArea(similarApp7);
        similarApp7.setZIndex(10);
        similarApp7.setSkewCenter(similarApp7.getWidth() / 2, similarApp7.getHeight() / 2);

        similarApp8 = new DirectModeSpriteEight(this, activity.magicWandRegion, activity.vertexBufferObjectManager);
        similarApp8.setSize(appSize, appSize);
        similarApp8.setPosition(similarApp7.getX() + appSpacing, startY);
        attachChild(similarApp8);
        registerTouchArea(similarApp8);
        similarApp8.setZIndex(10);
        similarApp8.setSkewCenter(similarApp8.getWidth() / 2, similarApp8.getHeight() / 2);

        similarApp9 = new DirectModeSpriteNine(this, activity.stunGunRegion, activity.vertexBufferObjectManager);
        similarApp9.setSize(appSize, appSize);
        similarApp9.setPosition(similarApp8.getX() + appSpacing, startY);
        attachChild(similarApp9);
        registerTouchArea(similarApp9);
        similarApp9.setZIndex(10);
        similarApp9.setSkewCenter(similarApp9.getWidth() / 2, similarApp9.getHeight() / 2);

        // Sorting once here applies every Z-index set above. A later setZIndex needs another
        // sortChildren to take effect.
        sortChildren();
    }
}
