package com.privanex.soundmeter;

final class ActivityFinishRunnable implements Runnable {
    final MainActivity activity;

    ActivityFinishRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // run() does nothing besides passing this activity to showInterstitialAd.
        MainActivity.showInterstitialAd(activity);
    }
}
