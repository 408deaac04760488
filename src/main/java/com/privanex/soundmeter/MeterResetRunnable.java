package com.privanex.soundmeter;

final class MeterResetRunnable implements Runnable {
    final MainActivity activity;

    MeterResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // appOpenAd must be non-null here, and GameStateCallbacks sets it to null.
        activity.appOpenAd.f(activity.activity);
        activity.appOpenLoaded = false;
    }
}
