/*
 * Receives the result of an app-open ad request for MainActivity. On failure it clears the stored
 * ad and its loaded flag, starts a Unity interstitial load, and shows the home ads overlay when
 * that scene exists but is not ready. On success it marks the ad loaded, stores it and attaches
 * AppOpenAdCallbacks built from this handler.
 */
package com.privanex.soundmeter;

import aderrors.AdError2;
import appopen.AdRequest2;
import appopen.AdRequestListener;

final class AdRequestHandler extends AdRequestListener {
    final MainActivity activity;

    AdRequestHandler(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void onRequestFailed(AdError2 adError2) {
        MainActivity mainActivity = this.activity;
        mainActivity.appOpenAd = null;
        MainActivity.clearAppOpenLoaded(mainActivity);
        mainActivity.loadUnityInterstitial();
        PopupScene popupScene = mainActivity.homeAdsScene;
        // The isShowing check keeps show from being called on an overlay that is already visible.
        if (popupScene != null && !popupScene.isReady()) {
            boolean showing = mainActivity.homeAdsScene.overlay.isShowing();
            if (!showing) {
                mainActivity.homeAdsScene.overlay.show();
            }
        }
    }

    @Override
    public final void onRequestSucceeded(Object obj) {
        AdRequest2 adRequest2 = (AdRequest2) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.appOpenLoaded = true;
        // onAppOpenAdLoaded runs before appOpenAd is assigned, so anything it reads still sees the
        // previous value of that field.
        mainActivity.onAppOpenAdLoaded();
        mainActivity.appOpenAd = adRequest2;
        adRequest2.setCallback(new AppOpenAdCallbacks(this));
    }
}
