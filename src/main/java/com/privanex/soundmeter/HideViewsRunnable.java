package com.privanex.soundmeter;

import android.view.View;

/**
 * Hides each banner that exists and relayouts the container; any of the four views may be null.
 */
final class HideViewsRunnable implements Runnable
{
    final MainActivity activity;

    HideViewsRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        MainActivity mainactivity = activity;
        // 8 is View.GONE, so hidden banners take no layout space.
        if(mainactivity.adBanner != null)
            mainactivity.adBanner.setVisibility(8);
        if(mainactivity.unityBanner != null)
            mainactivity.unityBanner.setVisibility(8);
        if(mainactivity.yandexBanner != null)
            mainactivity.yandexBanner.setVisibility(8);
        if(mainactivity.adContainer != null)
            mainactivity.adContainer.requestLayout();
    }
}
