/*
 * Load listener for Unity interstitials: a loaded ad sets unityAdReady, and a failed load falls
 * back to creating a Yandex interstitial; the placement id and error details are not read.
 */
package com.privanex.soundmeter;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds$UnityAdsLoadError;

final class UnityLoadListener implements IUnityAdsLoadListener {
    final MainActivity activity;

    UnityLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onUnityAdsAdLoaded(String str) {
        this.activity.unityAdReady = true;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String str, UnityAds$UnityAdsLoadError unityAds$UnityAdsLoadError, String str2) {
        this.activity.createYandexInterstitial();
    }
}
