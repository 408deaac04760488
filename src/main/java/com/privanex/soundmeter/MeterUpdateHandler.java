package com.privanex.soundmeter;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Update handler for the meter scene. Called every frame to sample the microphone,
 * calculate dB values, update the labels and meter bar, and notify the user on the
 * UI thread after a long silence.
 */
final class MeterUpdateHandler implements IUpdateHandler {

    final MeterScene owner;

    MeterUpdateHandler(MeterScene meterScene) {
        this.owner = meterScene;
    }

    /**
     * Runs every frame. The microphone is read each time, but labels refresh at most once per
     * reportIntervalMs.
     */
    @Override
    public final void onUpdate(float secondsElapsed) {
        long currentTimeMs = System.currentTimeMillis();
        owner.currentTime = currentTimeMs;

        MainActivity activity = owner.activity;

        // Capture audio amplitude from the microphone recorder
        owner.amplitude = 0.0;
        // Amplitude was reset to 0 first, so a null recorder, missing permission or failed read
        // all count as a silent frame.
        try {
            if (activity.audioRecorder != null && activity.microphonePermitted) {
                owner.amplitude = activity.audioRecorder.getAmplitude();
            }
        } catch (Exception exception) {
            // Recovery is skipped while a dialog is shown. The frame then simply stays silent.
            if (!activity.dialogShown) {
                // Re-open the audio recorder after an error
                activity.releaseAudioRecorder();
                activity.checkMicrophonePermission();

                // Retry once
                try {
                    if (activity.audioRecorder != null && activity.microphonePermitted) {
                        owner.amplitude = activity.audioRecorder.getAmplitude();
                    }
                } catch (Exception retryException) {
                    // Ignored
                }
            }
        }

        // Convert amplitude to dB
        if (owner.amplitude > 0.0) {
            // Reset silence counter
            owner.silentFrames = 0;

            // Convert amplitude to decibels (reference = 1.0)
            owner.decibels = 20.0 * Math.log10(owner.amplitude / 1.0);
            // Example: amplitude 1000 gives 20*log10(1000) = 60 dB. The cast truncates, so 59.9
            // shows as 59. Amplitudes below 1 give negative values.
            owner.currentDb = (int) owner.decibels;

            // Throttle label updates to every 200ms
            if (owner.currentTime - owner.lastReportTime > owner.reportIntervalMs) {
                // The test is strictly greater than 200 ms, so refreshes are always more than 200
                // ms apart.
                owner.lastReportTime = owner.currentTime;
                owner.maxScaleLabel.setTextAligned(1, Integer.toString(owner.currentDb));

                // Track peak value
                if (owner.currentDb > owner.peakDb) {
                    // peakDb starts at 0 and only rises, so negative readings never become the
                    // peak.
                    owner.peakDb = owner.currentDb;
                }
                owner.maximumValue.setTextAligned(2, Integer.toString(owner.peakDb));
                owner.currentValue.setTextAligned(2, Integer.toString(owner.currentDb));

                // Add to rolling history list (max 50 entries)
                activity.levelHistory.add(Integer.valueOf(owner.currentDb));
                // The history keeps the last 50 reported values, dropping the oldest at index 0.
                if (activity.levelHistory.size() > 50) {
                    activity.levelHistory.remove(0);
                }

                // Calculate average
                owner.sumDb = 0;
                Iterator<Integer> iterator = activity.levelHistory.iterator();
                while (iterator.hasNext()) {
                    owner.sumDb += iterator.next().intValue();
                }
                // The list is non-empty because a value was just added, so size is never 0.
                // Integer division truncates.
                int averageDb = owner.sumDb / activity.levelHistory.size();
                owner.averageValue.setTextAligned(2, Integer.toString(averageDb));

                // Update dB unit label
                owner.dbUnitValue.setTextAligned(1, Integer.toString(owner.currentDb) + " db");

                // Update meter bar scale
                owner.meterScale = (float) (1.0 - (owner.decibels - 20.0) / 70.0);
                // Example: 20 dB gives 1.0, 55 dB gives 0.5 and 90 dB gives 0.0. Values outside
                // that range are clamped.
                if (owner.meterScale < 0.0f) {
                    owner.meterScale = 0.0f;
                }
                if (owner.meterScale > 1.0f) {
                    owner.meterScale = 1.0f;
                }
                owner.meterBar.setScaleX(owner.meterScale);
            }
        } else if (owner.amplitude == 0.0) {
            // Silence detected - increment silent frame counter
            owner.silentFrames++;

            // After 50 consecutive silent frames, notify the user
            if (owner.silentFrames == 50) {
                // Equality fires the notice once per silent streak, on frame 50. Any positive
                // reading resets the count.
                if (activity.microphonePermitted) {
                    activity.activity.runOnUiThread(new DialogOrToastRunnable(this, 1));
                } else {
                    activity.activity.runOnUiThread(new LayoutOrToastRunnable(this, 1));
                }
            }
        }
    }

    /**
     * Nothing is cleared on reset. Counters and the peak persist.
     */
    @Override
    public final void reset() {
    }
}
