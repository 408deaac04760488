/*
 * Wraps MainActivity.showInterstitialAd for one activity, so it can be passed wherever a Runnable
 * is expected.
 */
package com.privanex.soundmeter;

final class ShowInterstitialRunnable implements Runnable {
    final MainActivity activity;

    ShowInterstitialRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.showInterstitialAd(activity);
    }
}
