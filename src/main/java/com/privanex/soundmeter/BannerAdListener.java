/*
 * Reacts to events from a Yandex Mobile Ads banner for the main activity; only a successful load
 * does anything, while the click, failure, impression and navigation callbacks are left empty.
 */
package com.privanex.soundmeter;

import android.view.View;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

final class BannerAdListener implements BannerAdEventListener {
  final MainActivity activity;

  BannerAdListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onAdClicked() {
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onAdFailedToLoad(AdRequestError adRequestError) {
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onAdLoaded() {
    MainActivity mainActivity = this.activity;
    // The banner is hidden before the two activity calls run.
    mainActivity.yandexBanner.setVisibility(View.GONE);
    MainActivity.onYandexBannerLoaded(mainActivity);
    MainActivity.refreshAdsIfReady(mainActivity);
    // If the activity was already destroyed by the time the load finished, the banner is released
    // here; the null check guards against yandexBanner being null at this point, since destroy is
    // called on it directly.
    if (mainActivity.isDestroyed() && mainActivity.yandexBanner != null) {
      mainActivity.yandexBanner.destroy();
    }
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onImpression(ImpressionData impressionData) {
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onLeftApplication() {
  }

  @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
  public final void onReturnedToApplication() {
  }
}
