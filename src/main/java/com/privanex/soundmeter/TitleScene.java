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

public class TitleScene extends BaseScene {

    EaseQuadOut easing;
    ScaleModifier topPulse;
    ScaleModifier bottomPulse;
    AnimatedSprite animatedSprite;
    Sprite mainSprite;
    Sprite topSprite;
    Sprite baseSprite;

    float tileSize = 60f;
    boolean scrolling = false;

    AlphaModifier fadeIn;
    AlphaModifier fadeOut;

    ScaleModifier pulseUp;
    ScaleModifier pulseDown;

    float originX = 10f;
    final MainActivity host;
    float rightEdge;
    float offset = 0f;

    TitleScene self;

    public TitleScene(MainActivity activity)
    {
        host = activity;
        // This is the y of the bottom row: 800 minus one 60-pixel tile gives 740, and other
        // sprites are placed relative to it.
        rightEdge = 800 - 60f;
        easing = EaseQuadOut.getInstance();
        loadResources();

        self = this;

        this.setBackground(new Background(1, 1, 1));
        // Move and up events stay with the sprite that got the down event, so dragging off a
        // slider keeps the touch.
        this.setTouchAreaBindingOnActionDownEnabled(true);

        SliderTouchSprite labelSprite = new SliderTouchSprite(
                TitleScene.this,
                rightEdge,
                activity.textureRegion17,
                activity.vertexBufferObjectManager
        );

        this.topSprite = labelSprite;
        this.attachChild(topSprite);
        this.registerTouchArea(topSprite);
        topSprite.setZIndex(2);

        if (host.microphonePermitted) {
            // The sprite stays attached and registered for touches, and only its position takes it
            // out of view.
            topSprite.setY(8000f); // move off-screen
        }

        topPulse = new PulseScaleModifier2(this);
        topPulse.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
        topSprite.registerEntityModifier(topPulse);

        this.bottomPulse = new ModeScaleModifier(this, 0);

        this.setTouchAreaBindingOnActionDownEnabled(true);
        this.mainSprite = new SliderTouchSprite2(TitleScene.this, originX, rightEdge, tileSize, tileSize, activity.textureRegion20, activity.vertexBufferObjectManager);
        this.attachChild(mainSprite);
        this.mainSprite.setZIndex(30);
        this.registerTouchArea(mainSprite);

        animatedSprite = new AnimatedSprite(originX, rightEdge - 340f, tileSize, tileSize, activity.lockTiles, activity.vertexBufferObjectManager);
        this.attachChild(animatedSprite);
        animatedSprite.setZIndex(20);
        animatedSprite.setAlpha(0f);
        animatedSprite.setCurrentTileIndex(0);

        // It is two tiles tall, so with rightEdge 740 it starts at y 620, directly above the main
        // sprite's row.
        baseSprite = new Sprite(originX, rightEdge - tileSize * 2f, tileSize, tileSize * 2f, activity.textureRegion21, activity.vertexBufferObjectManager);
        this.registerTouchArea(baseSprite);
        this.attachChild(baseSprite);
        baseSprite.setZIndex(10);
        baseSprite.setAlpha(0f);

        fadeIn = new AlphaModifier(1, 1, 1);
        fadeOut = new AlphaModifier(1, 1, 1);

        float startY = mainSprite.getY() - baseSprite.getHeight();
        float endY = animatedSprite.getY() + animatedSprite.getHeight();
        // It loops over 1.5 s with x fixed at 10. With mainSprite at 740 it runs from 740-120=620
        // up to 400+60=460, easing out.
        MoveModifier modifier = new MoveModifier(1.5f, originX, originX, startY, endY, easing);
        LoopEntityModifier looper = new LoopEntityModifier(modifier);

        baseSprite.registerEntityModifier(looper);

        pulseUp = new GrowScaleModifier(this, 0);
        pulseUp.reset(0.5f, 0.8f, 1.0f, 0.8f, 1.0f);
        mainSprite.registerEntityModifier(pulseUp);

        // GrowScaleModifier reads this only when pulseUp finishes after 0.5 s of updates, so
        // creating it last is enough.
        pulseDown = new ShrinkScaleModifier(this, 0);
    }

    public void loadResources() {

    }

    public void onReady() {
        throw null;
    }

}
