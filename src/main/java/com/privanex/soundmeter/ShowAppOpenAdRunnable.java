package com.privanex.soundmeter;

final class ShowAppOpenAdRunnable implements Runnable {
    final MainActivity activity;

    ShowAppOpenAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // appOpenAd must be non-null here, and AppOpenAdCallbacks sets it to null.
        activity.appOpenAd.f(activity.activity);
        activity.appOpenLoaded = false;
    }
}
