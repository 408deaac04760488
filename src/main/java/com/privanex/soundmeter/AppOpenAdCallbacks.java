/*
 * Updates the shared MainActivity's app-open state from three overridden base callbacks. One drops
 * appOpenAd, requests a new load and may restore the scene. Another only drops appOpenAd, and two
 * of them reset launchCount.
 */
package com.privanex.soundmeter;

final class AppOpenAdCallbacks extends O4.c_2 {
    final AdRequestHandler owner;

    AppOpenAdCallbacks(AdRequestHandler owner) {
        this.owner = owner;
    }

    @Override public final void p() {
        MainActivity activity = owner.activity;
        activity.appOpenAd = null;
        activity.loadAppOpenAd();
        if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.restoreScene();
        }
        activity.launchCount = 0;
    }

    @Override public final void r(m0.b_2 error) {
        owner.activity.appOpenAd = null;
    }

    @Override public final void u() {
        owner.activity.launchCount = 0;
    }
}
