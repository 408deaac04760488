/*
 * Runs once per engine frame for VuMeterScene: reads the recorder's amplitude, converts it to
 * decibels and lights ticks up to the highest threshold reached. At most once per sampleInterval
 * ms it raises peak, appends the level to the activity's 50-entry history and derives alpha. Fifty
 * consecutive zero readings post one UI-thread task, chosen by whether the microphone is
 * permitted.
 */
package com.privanex.soundmeter;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Per-frame update that samples microphone amplitude, computes decibels and
 * colours the VU meter ticks.
 */
final class LevelUpdateHandler implements IUpdateHandler {

	final VuMeterScene scene;

	LevelUpdateHandler(final VuMeterScene scene) {
		this.scene = scene;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		long now = System.currentTimeMillis();
		scene.now = now;
		MainActivity a = scene.activity;

		// Cleared each frame so that no recorder, or no permission, reads as silence.
		scene.amplitude = 0;

		try {
			if (a.audioRecorder != null && a.microphonePermitted) {
				scene.amplitude = a.audioRecorder.getAmplitude();
			}
		} catch (Exception e) {
			// On a read failure, unless a dialog is showing, the recorder is released and
			// rechecked and the read is retried once.
			if (!a.dialogShown) {
				a.releaseAudioRecorder();
				a.checkMicrophonePermission();
				try {
					if (a.audioRecorder != null && a.microphonePermitted) {
						scene.amplitude = a.audioRecorder.getAmplitude();
					}
				} catch (Exception ex) {
					// ignore
				}
			}
		}

		if (scene.amplitude > 0.0d) {
			scene.silentCount = 0;
			// Amplitude 1000 gives 60 dB: thresholds 10 to 60 pass and 61 fails, so litIdx is 9.
			// Below 10 dB litIdx stays 0, yet tick 0 still lights.
			scene.decibels = 20.0d * Math.log10(scene.amplitude / 1.0d);
			scene.level = (int) scene.decibels;

			// highest tick whose threshold is reached (0 if none)
			int lit = 0;
			int litIdx = 0;
			while (lit < scene.tickCount
					&& scene.decibels >= scene.thresholds[lit]) {
				litIdx = lit;
				lit++;
			}

			// colour sweep
			float s = 510.0f / scene.tickCount;
			float offset = 0.0f;
			for (int i = 0; i < scene.tickCount; i++) {
				float red = i * s + offset;
				float green;
				if (red > 255.0f) {
					green = 255.0f - (red - 255.0f);
					red = 255.0f;
				} else {
					green = 255.0f;
				}
				float brightness = (i <= litIdx) ? 1.0f : 0.3f;
				scene.ticks[i].setColor((red / 255.0f) * brightness,
						(green / 255.0f) * brightness, 0.0f);
			}

			long now2 = scene.now;
			if (now2 - scene.lastSampleTime > scene.sampleInterval) {
				scene.lastSampleTime = now2;

				if (scene.level > scene.peak) {
					scene.peak = scene.level;
				}

				a.levelHistory.add(Integer.valueOf(scene.level));
				if (a.levelHistory.size() > 50) {
					a.levelHistory.remove(0);
				}

				scene.sum = 0;
				for (Integer v : (ArrayList<Integer>) a.levelHistory) {
					scene.sum += v.intValue();
				}
				int avg = scene.sum / a.levelHistory.size();

				// Falls linearly from 1 at 20 dB to 0 at 90 dB, so 55 dB gives 1 - 35/70 = 0.5.
				scene.alpha = (float) (1.0d - (scene.decibels - 20.0d)
						/ 70.0d);
				if (scene.alpha < 0.0f) {
					scene.alpha = 0.0f;
				}
				if (scene.alpha > 1.0f) {
					scene.alpha = 1.0f;
				}
			}
		} else if (scene.amplitude == 0.0d) {
			scene.silentCount++;
			if (scene.silentCount == 50) {
				if (a.microphonePermitted) {
					a.activity.runOnUiThread(new StartupRunnable(this, 1));
				} else {
					a.activity.runOnUiThread(new ShowToastRunnable(this));
				}
			}
		}
	}

	@Override
	public void reset() {
		// no-op
	}
}
