/*
 * Builds the sound meter screen from a centred gauge frame, a mode button, text readouts and a
 * horizontal level bar, and shows only the group of them that matches the activity's current game
 * mode. The constructor lays everything out in a 480 by 800 coordinate space, empties the
 * activity's shared level history, sorts children by z-index and registers MeterUpdateHandler,
 * which fills the readouts each frame from the fields declared here. ModeButtonSprite advances
 * gameMode and then calls onReady, which hides every optional element and reveals one group per
 * mode.
 */
package com.privanex.soundmeter;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Main meter scene that displays the gauge frame, touch button, dB labels,
 * values, and the meter track/bar. Registers an update handler to read
 * microphone input and update the display each frame.
 */
public final class MeterScene extends MeterBaseScene {

    final MainActivity activity;

    /**
     * Frame size in scene units; the button's position and size and both bar widths are derived
     * from these two values.
     */
    float gaugeWidth;
    float gaugeHeight;
    /**
     * Ratio of the frame's drawn size to a 248 by 928 source layout (200/248 and 748.4/928), used
     * to turn source offsets into scene units.
     */
    float scaleX;
    float scaleY;
    Sprite gaugeFrame;
    Sprite touchButton;
    LoadingText maxScaleLabel;
    LoadingText dbUnitLabel;
    LoadingText currentLabel;
    LoadingText averageLabel;
    LoadingText maximumLabel;
    LoadingText currentValue;
    LoadingText averageValue;
    LoadingText maximumValue;
    LoadingText dbUnitValue;
    LoadingText tick20;
    LoadingText tick90;
    Sprite meterTrack;
    Sprite meterBar;
    /**
     * Latest microphone amplitude and its decibel value, computed in MeterUpdateHandler as 20
     * times log10(amplitude); an amplitude of 1000 gives 60 dB.
     */
    double amplitude;
    double decibels;
    /**
     * Texts are refreshed only when more than reportIntervalMs (200 ms) has passed since
     * lastReportTime.
     */
    long lastReportTime;
    long reportIntervalMs;
    long currentTime;
    int currentDb;
    /**
     * Highest whole-dB reading since this scene was created; because it starts at 0, readings at
     * or below 0 dB never raise it.
     */
    int peakDb;
    int sumDb;
    float meterScale;
    /**
     * Consecutive updates with zero amplitude; MeterUpdateHandler notifies the user when it
     * reaches exactly 50, and ModeButtonSprite acts when it is above 50.
     */
    int silentFrames;

    public MeterScene(MainActivity activity) {
        super(activity);
        this.gaugeWidth = 200.0f;
        this.gaugeHeight = 748.4f;
        this.scaleX = 0.8064516f;
        this.scaleY = 0.80646557f;
        this.amplitude = 0.0;
        this.decibels = 0.0;
        this.lastReportTime = 0L;
        this.reportIntervalMs = 200L;
        this.currentTime = 0L;
        this.peakDb = 0;
        this.sumDb = 0;
        this.meterScale = 1.0f;
        this.silentFrames = 0;
        this.activity = activity;
        // Each new scene starts the activity-wide history empty; MeterUpdateHandler appends to it,
        // caps it at 50 entries and averages it for averageValue.
        activity.levelHistory = new ArrayList<>();

        // Centre of the 480 by 800 layout space, (240, 400); the frame therefore sits at (140,
        // 25.8).
        float halfWidth = 480 / 2.0f;
        float halfHeight = 800 / 2.0f;

        // Gauge frame sprite (centered on screen)
        gaugeFrame = new GaugeFrameSprite(this,
                halfWidth - gaugeWidth / 2.0f,
                halfHeight - gaugeHeight / 2.0f,
                gaugeWidth, gaugeHeight,
                activity.bodyRegion, activity.vertexBufferObjectManager);
        // Drawing order is frame 10, texts and bar 11, button 12; these values take effect only
        // once sortChildren runs at the end of the constructor.
        gaugeFrame.setZIndex(10);
        attachChild(gaugeFrame);

        // Touch button sprite (overlaid on gauge frame for mode switching)
        float buttonX = gaugeFrame.getX() + scaleX * 59.0f;
        // Source offsets 59 and 758, scaled by scaleX and scaleY, place the button near (187.6,
        // 637.1).
        float buttonY = gaugeFrame.getY() + scaleY * 758.0f;
        // A 126 by 55 button in the 248 by 928 source gives about 101.6 by 44.4 scene units.
        float buttonWidth = gaugeWidth * 126.0f / 248.0f;
        float buttonHeight = gaugeHeight * 55.0f / 928.0f;

        touchButton = new ModeButtonSprite(this, buttonX, buttonY, buttonWidth, buttonHeight,
                activity.modeButtonRegion, activity.vertexBufferObjectManager);
        touchButton.setZIndex(12);
        attachChild(touchButton);
        // Registering the touch area is what routes touches to ModeButtonSprite.onAreaTouched;
        // attaching alone would only draw the button.
        registerTouchArea(touchButton);
        touchButton.setScaleCenter(touchButton.getWidth() / 2.0f, touchButton.getHeight() / 2.0f);

        // Large value label ("30")
        maxScaleLabel = new LoadingText(activity, halfWidth, 440.0f,
                "30", activity.digitalFont);
        maxScaleLabel.setTextAligned(1, "30");
        attachChild(maxScaleLabel);
        maxScaleLabel.setZIndex(11);

        // dB unit label ("db") at center
        dbUnitLabel = new LoadingText(activity, halfWidth, 505.0f,
                "db", activity.digitalSmallFont);
        dbUnitLabel.setTextAligned(1, "db");
        attachChild(dbUnitLabel);
        dbUnitLabel.setZIndex(11);

        // Current / Average / Maximum labels (left column)
        float labelRightEdge = halfWidth - 58.0f;

        // Captions sit at x 182 (centre minus 58) on rows 440, 475 and 510; the value column below
        // uses the same rows at x 295.
        currentLabel = new LoadingText(activity, labelRightEdge, 440.0f,
                "crnt.", activity.digitalSmallFont);
        currentLabel.setZIndex(11);
        attachChild(currentLabel);

        averageLabel = new LoadingText(activity, labelRightEdge, 475.0f,
                "avg.", activity.digitalSmallFont);
        averageLabel.setZIndex(11);
        attachChild(averageLabel);

        maximumLabel = new LoadingText(activity, labelRightEdge, 510.0f,
                "max.", activity.digitalSmallFont);
        maximumLabel.setZIndex(11);
        attachChild(maximumLabel);

        // Current / Average / Maximum values (right column)
        float valueLeftEdge = halfWidth + 55.0f;

        currentValue = new LoadingText(activity, valueLeftEdge, 440.0f,
                "30", activity.digitalSmallFont);
        currentValue.setZIndex(11);
        currentValue.setTextAligned(2, "30");
        attachChild(currentValue);

        averageValue = new LoadingText(activity, valueLeftEdge, 475.0f,
                "30", activity.digitalSmallFont);
        averageValue.setZIndex(11);
        averageValue.setTextAligned(2, "30");
        attachChild(averageValue);

        maximumValue = new LoadingText(activity, valueLeftEdge, 510.0f,
                "30", activity.digitalSmallFont);
        maximumValue.setZIndex(11);
        maximumValue.setTextAligned(2, "30");
        attachChild(maximumValue);

        // Shares position (240, 505) with dbUnitLabel, but onReady never shows both in the same
        // mode, so they never overlap on screen.
        dbUnitValue = new LoadingText(activity, halfWidth, 505.0f,
                "30 db", activity.digitalSmallFont);
        dbUnitValue.setTextAligned(1, "30 db");
        attachChild(dbUnitValue);
        dbUnitValue.setZIndex(11);

        // Tick labels for sound level meter mode
        tick20 = new LoadingText(activity, labelRightEdge, 450.0f,
                "20", activity.digitalSmallFont);
        // Tick texts at 80% scale mark the ends of the bar's range: MeterUpdateHandler maps 20 dB
        // to a full bar and 90 dB to an empty one.
        tick20.setZIndex(11);
        attachChild(tick20);
        tick20.setScale(0.8f);

        tick90 = new LoadingText(activity, valueLeftEdge, 450.0f,
                "90", activity.digitalSmallFont);
        tick90.setZIndex(11);
        tick90.setTextAligned(2, "90");
        attachChild(tick90);
        tick90.setScale(0.8f);

        // Meter track (background bar)
        float trackWidth = gaugeWidth * 0.55f;
        // Track is 110 wide and 12 high at (184, 477.5); the bar below is 100 wide and 6 high at
        // (189, 480.5), sitting 5 units inside horizontally and sharing the centre line y 483.5.
        float trackY = halfHeight - 7.5f;
        meterTrack = new Sprite(halfWidth - trackWidth / 2.0f - 1.0f, trackY + 85.0f,
                trackWidth, 12.0f, activity.rectangleRegion, activity.vertexBufferObjectManager);
        meterTrack.setZIndex(11);
        attachChild(meterTrack);
        meterTrack.setColor(MainActivity.parseHexColorComponent("20"),
                MainActivity.parseHexColorComponent("1e"),
                MainActivity.parseHexColorComponent("22"));

        // Meter bar (filled portion)
        float barWidth = gaugeWidth * 0.5f;
        meterBar = new Sprite(halfWidth - barWidth / 2.0f - 1.0f, trackY + 88.0f,
                barWidth, 6.0f, activity.rectangleRegion, activity.vertexBufferObjectManager);
        meterBar.setZIndex(11);
        attachChild(meterBar);
        meterBar.setColor(MainActivity.parseHexColorComponent("3e"),
                MainActivity.parseHexColorComponent("56"),
                MainActivity.parseHexColorComponent("50"));
        // Pivot on the bar's right end, so setScaleX shrinks it toward x 289; at 55 dB the scale
        // is 0.5 and the bar spans x 239 to 289.
        meterBar.setScaleCenter(meterBar.getWidth(), meterBar.getHeight() / 2.0f);

        // Reorders children by the z-indices set above; without it the draw order would follow
        // attach order and the button, attached second, would be drawn beneath the texts.
        sortChildren();
        // From here on each engine update runs MeterUpdateHandler, which reads the microphone and
        // writes the fields and texts above.
        registerUpdateHandler(new MeterUpdateHandler(this));
    }

    /**
     * Everything optional is hidden first, so switching modes never leaves the previous mode's
     * elements on screen.
     */
    @Override
    public final void onReady() {
        // Hide all conditional elements first
        maxScaleLabel.setHidden(true);
        dbUnitLabel.setHidden(true);
        currentLabel.setHidden(true);
        averageLabel.setHidden(true);
        maximumLabel.setHidden(true);
        currentValue.setHidden(true);
        averageValue.setHidden(true);
        maximumValue.setHidden(true);
        dbUnitValue.setHidden(true);
        tick20.setHidden(true);
        tick90.setHidden(true);
        // Track and bar are plain sprites, so they are hidden with setVisible and also excluded
        // from entity updates while out of use.
        meterTrack.setIgnoreUpdate(true);
        meterTrack.setVisible(false);
        meterBar.setIgnoreUpdate(true);
        meterBar.setVisible(false);

        // Show elements based on current game mode
        if (activity.gameMode == 0) {
            maxScaleLabel.setHidden(false);
            dbUnitLabel.setHidden(false);
        } else if (activity.gameMode == 1) {
            currentLabel.setHidden(false);
            averageLabel.setHidden(false);
            maximumLabel.setHidden(false);
            currentValue.setHidden(false);
            averageValue.setHidden(false);
            maximumValue.setHidden(false);
        } else if (activity.gameMode == 2) {
            dbUnitValue.setHidden(false);
            tick20.setHidden(false);
            tick90.setHidden(false);
            meterTrack.setIgnoreUpdate(false);
            meterTrack.setVisible(true);
            meterBar.setIgnoreUpdate(false);
            meterBar.setVisible(true);
        }
    }
}
