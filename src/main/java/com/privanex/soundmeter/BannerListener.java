/*
 * Relays Unity Ads banner events to MainActivity: a failed load falls back to createYandexBanner,
 * and a successful load marks the Unity banner as loaded and then refreshes the ads. Click, shown
 * and left-application events are ignored.
 */
package com.privanex.soundmeter;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

final class BannerListener implements BannerView.IListener
{

    /**
     * Activity that every callback forwards to; set once in the constructor.
     */
    final MainActivity activity;

    BannerListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void onBannerClick(BannerView bannerview)
    {
    }

    public final void onBannerFailedToLoad(BannerView bannerview, BannerErrorInfo bannererrorinfo)
    {
        activity.createYandexBanner();
    }

    public final void onBannerLeftApplication(BannerView bannerview)
    {
    }

    /**
     * onUnityBannerLoaded runs before refreshAdsIfReady, so the refresh sees the banner as ready.
     */
    public final void onBannerLoaded(BannerView bannerview)
    {
        MainActivity mainactivity = activity;
        MainActivity.onUnityBannerLoaded(mainactivity);
        MainActivity.refreshAdsIfReady(mainactivity);
    }

    public final void onBannerShown(BannerView bannerview)
    {
    }
}
