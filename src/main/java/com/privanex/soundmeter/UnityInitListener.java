/*
 * Reacts to Unity Ads initialisation for MainActivity. On success it sets adsInitialized, then
 * loads a Unity interstitial and creates a Unity banner for whichever of them is pending. On
 * failure it calls onUnityInitFailed and requests the same pending items from Yandex instead.
 */
package com.privanex.soundmeter;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds$UnityAdsInitializationError;

final class UnityInitListener implements IUnityAdsInitializationListener {
    final MainActivity activity;

    UnityInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationComplete() {
        MainActivity mainActivity = this.activity;
        mainActivity.adsInitialized = true;
        // The two flags are checked separately, so one callback can start both an interstitial and
        // a banner.
        if (mainActivity.interstitialRequested) {
            mainActivity.loadUnityInterstitial();
        }
        if (mainActivity.adsInitPending) {
            mainActivity.createUnityBanner();
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds$UnityAdsInitializationError unityAds$UnityAdsInitializationError, String str) {
        MainActivity mainActivity = this.activity;
        mainActivity.onUnityInitFailed();
        if (mainActivity.interstitialRequested) {
            mainActivity.createYandexInterstitial();
        }
        if (mainActivity.adsInitPending) {
            mainActivity.createYandexBanner();
        }
    }
}
