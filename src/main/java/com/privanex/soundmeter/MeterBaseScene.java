/*
 * Builds the meter's start screen entirely in its constructor: a microphone button, a key sprite,
 * an invisible lock 340 above it, and a slide hint looping from the key toward the lock. The scale
 * modifiers are fields so that GrowScaleModifier and ShrinkScaleModifier can reach pulseUp,
 * pulseDown and key, re-registering each other on the key for an endless pulse. loadResources() is
 * called from the constructor, so a subclass override runs before that subclass's own field
 * initializers.
 */
package com.privanex.soundmeter;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuadOut;

import scenes.BaseScene;

public class MeterBaseScene extends BaseScene {

    EaseQuadOut easing;
    ScaleModifier topPulse;
    ScaleModifier bottomPulse;
    AnimatedSprite lock;
    Sprite key;
    Sprite microphoneButton;
    Sprite slideHint;

    float tileSize = 60f;
    boolean scrolling = false;

    AlphaModifier fadeIn;
    AlphaModifier fadeOut;

    ScaleModifier pulseUp;
    ScaleModifier pulseDown;

    float originX = 10f;
    final MainActivity host;
    float bottomRowY;
    float offset = 0f;

    public MeterBaseScene(MainActivity activity)
    {
        host = activity;
        // This puts the key's row one 60-pixel tile above y 800, giving 740.
        bottomRowY = 800 - 60f;
        easing = EaseQuadOut.getInstance();
        loadResources();

        this.setBackground(new Background(1, 1, 1));
        this.setTouchAreaBindingOnActionDownEnabled(true);

        this.microphoneButton = new MicrophoneButton(
                MeterBaseScene.this,
                bottomRowY,
                activity.microphoneRegion,
                activity.vertexBufferObjectManager
        );

        this.attachChild(microphoneButton);
        this.registerTouchArea(microphoneButton);
        microphoneButton.setZIndex(2);

        if (host.microphonePermitted) {
            // With permission already granted, the button is parked at y 8000, well below the
            // other rows. It stays attached and registered as a touch area.
            microphoneButton.setY(8000f); // move off-screen
        }

        topPulse = new MicrophonePulseModifier(this);
        // The button scales from 0.9 to 1.0 on both axes over 0.5 s.
        topPulse.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
        microphoneButton.registerEntityModifier(topPulse);

        this.bottomPulse = new ModeScaleModifier(this, 0);

        this.setTouchAreaBindingOnActionDownEnabled(true);
        // The key sits at x 10, y 740 as a 60 by 60 tile. Its z 30 keeps it above the lock (20)
        // and the hint (10) once children are sorted.
        this.key = new KeySlider(MeterBaseScene.this, originX, bottomRowY, tileSize, tileSize, activity.keyRegion, activity.vertexBufferObjectManager);
        this.attachChild(key);
        this.key.setZIndex(30);
        this.registerTouchArea(key);

        // With bottomRowY at 740, the lock sits at y 400 and starts fully transparent on tile 0.
        lock = new AnimatedSprite(originX, bottomRowY - 340f, tileSize, tileSize, activity.lockTiles, activity.vertexBufferObjectManager);
        this.attachChild(lock);
        lock.setZIndex(20);
        lock.setAlpha(0f);
        lock.setCurrentTileIndex(0);

        // It is two tiles tall, so with bottomRowY 740 it starts at y 620, directly above the key's
        // row.
        slideHint = new Sprite(originX, bottomRowY - tileSize * 2f, tileSize, tileSize * 2f, activity.slideRegion, activity.vertexBufferObjectManager);
        this.registerTouchArea(slideHint);
        this.attachChild(slideHint);
        slideHint.setZIndex(10);
        slideHint.setAlpha(0f);

        // Both start as 1 s modifiers holding alpha at 1, so they change nothing until they are
        // reset with other values.
        fadeIn = new AlphaModifier(1, 1, 1);
        fadeOut = new AlphaModifier(1, 1, 1);

        float startY = key.getY() - slideHint.getHeight();
        float endY = lock.getY() + lock.getHeight();
        // It loops over 1.5 s with x fixed at 10. With key at 740 it runs from 740-120=620
        // up to 400+60=460, easing out.
        MoveModifier modifier = new MoveModifier(1.5f, originX, originX, startY, endY, easing);
        LoopEntityModifier looper = new LoopEntityModifier(modifier);

        slideHint.registerEntityModifier(looper);

        pulseUp = new GrowScaleModifier(this, 0);
        // The key first grows from 0.8 to 1.0 over 0.5 s. When that finishes, GrowScaleModifier
        // resets pulseDown and registers it on the key.
        pulseUp.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
        key.registerEntityModifier(pulseUp);

        // GrowScaleModifier reads pulseDown when pulseUp finishes, so it has to be assigned before
        // that first finish.
        pulseDown = new ShrinkScaleModifier(this, 0);
    }

    public void loadResources() {

    }

    public void onReady() {
        throw null;
    }

}
