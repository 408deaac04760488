/*
 * Shows the Unity Ads placement "video" on the activity's activity field with default options,
 * reporting to a new AdShowListener.
 */
package com.privanex.soundmeter;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class UnityAdRunnable implements Runnable {
    final MainActivity activity;

    UnityAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        UnityAds.show(activity.activity, "video", new UnityAdsShowOptions(), new AdShowListener(activity));
    }
}
