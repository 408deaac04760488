/*
 * Handles the end of an interstitial from either Unity Ads or Yandex Mobile Ads for MainActivity;
 * every other callback is left empty. On both paths, if the activity is on the loading-in-game
 * scene and the engine exists, the previous scene is restored. launchCount is then reset to zero
 * and a new interstitial from the same network is requested, so one is ready for the next show.
 */
package com.privanex.soundmeter;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds$UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds$UnityAdsShowError;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

final class AdShowListener implements IUnityAdsShowListener, InterstitialAdEventListener {
    final MainActivity activity;

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowStart(String str) {
    }

    public AdShowListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowComplete(String str, UnityAds$UnityAdsShowCompletionState unityAds$UnityAdsShowCompletionState) {
        MainActivity mainActivity = this.activity;
        // The mEngine null check keeps restoreScene from running before the engine exists; equals
        // is called on currentSceneName, so that field has to be non-null here.
        if (mainActivity.currentSceneName.equals("loadingInGameScene") && mainActivity.mEngine != null) {
            mainActivity.restoreScene();
        }
        mainActivity.onUnityAdUsed();
        mainActivity.launchCount = 0;
        mainActivity.loadUnityInterstitial();
    }

    /**
     * A failed Unity show neither restores the scene nor loads another ad; nothing here reacts to
     * it.
     */
    @Override // com.unity3d.ads.IUnityAdsShowListener
    public final void onUnityAdsShowFailure(String str, UnityAds$UnityAdsShowError unityAds$UnityAdsShowError, String str2) {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdDismissed() {
        MainActivity mainActivity = this.activity;
        // The listener is detached before the reference is dropped, so the finished ad sends no
        // more events here; the null check skips this when no ad is stored.
        if (mainActivity.interstitialAd != null) {
            mainActivity.interstitialAd.setAdEventListener(null);
            mainActivity.interstitialAd = null;
        }
        if (mainActivity.currentSceneName.equals("loadingInGameScene") && mainActivity.mEngine != null) {
            mainActivity.restoreScene();
        }
        // Same reset as on the Unity path, but a new ad is requested through
        // createYandexInterstitial instead.
        mainActivity.launchCount = 0;
        mainActivity.createYandexInterstitial();
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdClicked() {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdFailedToShow(AdError adError) {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdShown() {
    }
}
