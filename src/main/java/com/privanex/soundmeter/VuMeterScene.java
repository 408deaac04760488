/*
 * Builds a VU meter in 480x800 scene coordinates: a centred dial, then a ring of 18 ticks, each
 * over a label sprite, coloured from green through yellow to red. The dial height and the ring's
 * vertical radius shrink with the screen's aspect ratio. The constructor reads backgroundRegion,
 * needleRegion and tickRegion, which only loadResources assigns. It registers a LevelUpdateHandler
 * last, once the ticks and thresholds it indexes each frame exist.
 */
package com.privanex.soundmeter;

import android.util.DisplayMetrics;
import android.view.Display;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

/**
 * VU meter scene: a dial with 18 coloured ticks in a ring, plus a per-frame handler that lights
 * the ticks by decibel level.
 */
public final class VuMeterScene extends MeterBaseScene {

	final MainActivity activity;

	float sceneWidth = 520.0f;
	float sceneHeight = 520.0f;
	Sprite dial;
	public TextureRegion backgroundRegion;
	public TextureRegion needleRegion;
	public TextureRegion tickRegion;
	BitmapTexture backgroundTexture;
	BitmapTexture needleTexture;
	BitmapTexture tickTexture;

	int level;
	Sprite[] ticks;
	int tickCount;
	/**
	 * Ascending dB thresholds, one per tick; tick i lights once decibels reaches thresholds[i].
	 */
	double[] thresholds;

	double amplitude = 0.0d;
	double decibels = 0.0d;
	long lastSampleTime = 0;
	long sampleInterval = 200;
	long now = 0;
	int peak = 0;
	int sum = 0;

	float alpha = 1.0f;
	int silentCount = 0;

	public VuMeterScene(final MainActivity activity) {
		super(activity);
		this.activity = activity;

		tickCount = 18;
		thresholds = new double[] { 10.0, 20.0, 25.0, 30.0, 35.0, 40.0, 45.0,
				50.0, 55.0, 60.0, 61.0, 65.0, 69.0, 73.0, 77.0, 81.0, 85.0,
				88.0 };

		// Stretch the dial height to the screen's aspect ratio.
		Display display = activity.getWindowManager()
				.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		float aspect2 = (float) metrics.widthPixels;
		float aspect2a = (float) metrics.heightPixels;
		// On a 480x800 screen scale is 1; on 1080x2400 (ratio 2.222) it is 0.75, giving
		// sceneHeight 390 and dial y (800 - 390) / 2 = 205.
		float scale = 1.6666666f / (aspect2a / aspect2);
		sceneHeight *= scale;

		activity.levelHistory = new ArrayList();

		dial = new PanelSprite(this, (480 - sceneWidth) / 2.0f,
				(800 - sceneHeight) / 2.0f, sceneWidth, sceneHeight,
				backgroundRegion, activity.vertexBufferObjectManager);
		dial.setZIndex(10);
		attachChild(dial);

		float step = 360.0f / tickCount;
		ticks = new Sprite[tickCount];
		// Red climbs by 510/18 ≈ 28.3 per tick while green stays 255; past 255, red caps and green
		// drops by the excess, so tick 12 has red 340, giving red 255 and green 170.
		float s = 510.0f / tickCount;
		float offset = 0.0f;
		for (int i = 0; i < tickCount; i++) {
			float h = 38.0f * scale;
			double rad = (i * step) * Math.PI / 180.0;
			// Ring radius: 160 where the sine is 0 and 160·scale where it is ±1, so with scale
			// 0.75 the top and bottom ticks sit 120 from centre.
			float inset = (float) (160.0 - Math.abs(Math.sin(rad)) * (160.0f - scale * 160.0f));
			double cosv = Math.cos(rad);
			// Subtracting 19 (half the 38 width) and h/2 centres each tick on its ring point; tick
			// 0 lands left of centre.
			ticks[i] = new TickSprite(this, (float) ((480 / 2.0f - 19.0f) - cosv
					* inset),
					(float) ((800 / 2.0f - h / 2.0f) - Math.sin(rad) * inset),
					h, tickRegion, activity.vertexBufferObjectManager);
			attachChild(ticks[i]);
			ticks[i].setZIndex(12);
			float red = i * s + offset;
			float green;
			if (red > 255.0f) {
				green = 255.0f - (red - 255.0f);
				red = 255.0f;
			} else {
				green = 255.0f;
			}
			ticks[i].setColor(red / 255.0f, green / 255.0f, 0.0f);

			Sprite label = new TickLabelSprite(this,
					(float) ((480 / 2.0f - 19.0f) - Math.cos(rad) * inset),
					(float) ((800 / 2.0f - h / 2.0f) - Math.sin(rad) * inset),
					h, needleRegion, activity.vertexBufferObjectManager);
			attachChild(label);
			// Labels sit between the dial (10) and the ticks (12); sortChildren applies this
			// order.
			label.setZIndex(11);
		}
		sortChildren();
		registerUpdateHandler(new LevelUpdateHandler(this));
	}

	@Override
	public void loadResources() {
		MainActivity ctx = this.host;
		// Each texture is loaded before its region is extracted; an IOException skips every later
		// step and leaves those regions unassigned.
		try {
			backgroundTexture = new BitmapTexture(ctx.activity.getTextureManager(),
					new AssetStreamOpener(this, 1));
			needleTexture = new BitmapTexture(ctx.activity.getTextureManager(),
					new ImageStreamOpener(this, 2));
			tickTexture = new BitmapTexture(ctx.activity.getTextureManager(),
					new LampStreamOpener(this));
			backgroundTexture.load();
			needleTexture.load();
			tickTexture.load();
			backgroundRegion = TextureRegionFactory
					.extractFromTexture(backgroundTexture);
			needleRegion = TextureRegionFactory
					.extractFromTexture(needleTexture);
			tickRegion = TextureRegionFactory
					.extractFromTexture(tickTexture);
		} catch (IOException ex) {
			Debug.e(ex);
		}
	}

	@Override
	public void onReady() {
	}
}
