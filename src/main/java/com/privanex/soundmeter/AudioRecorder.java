package com.privanex.soundmeter;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The app's microphone reader: 16-bit mono samples from the microphone.
 */
final class AudioRecorder {

    static final int SAMPLE_RATE = 44100;

    final AudioRecord record;
    final short[] buffer;

    AudioRecorder() {
        int size = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        buffer = new short[size / 2];
        record.startRecording();
    }

    /**
     * The peak absolute sample read since the last call, 0 to 32767.
     *
     * @throws IllegalStateException when the recorder fails to read
     */
    int getAmplitude() {
        int read = record.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
        if (read < 0) {
            throw new IllegalStateException("AudioRecord read failed: " + read);
        }
        int peak = 0;
        for (int i = 0; i < read; i++) {
            peak = Math.max(peak, Math.abs((int) buffer[i]));
        }
        return Math.min(peak, Short.MAX_VALUE);
    }

    void release() {
        try {
            record.stop();
        } catch (IllegalStateException e) {
            // Never started: released all the same.
        }
        record.release();
    }
}
