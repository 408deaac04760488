/*
 * Receives the outcome of loading a Yandex interstitial ad: a loaded ad is stored on the main
 * activity and passed to its display routine, while a failure may reveal the home ads scene's
 * overlay.
 */
package com.privanex.soundmeter;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

final class InterstitialLoadListener implements InterstitialAdLoadListener {
  final MainActivity activity;

  InterstitialLoadListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override // com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
  public final void onAdFailedToLoad(AdRequestError adRequestError) {
    MainActivity mainActivity = this.activity;
    // The overlay is shown only when the home ads scene exists, is not yet ready and its overlay
    // is not already visible, so repeated failures never call show twice.
    if (mainActivity.homeAdsScene != null && !mainActivity.homeAdsScene.isReady() && !mainActivity.homeAdsScene.overlay.isShown()) {
      mainActivity.homeAdsScene.overlay.show();
    }
  }

  @Override // com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    MainActivity mainActivity = this.activity;
    mainActivity.interstitialAd = interstitialAd;
    MainActivity.showInterstitialAd(mainActivity);
  }
}
