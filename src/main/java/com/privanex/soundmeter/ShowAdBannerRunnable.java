package com.privanex.soundmeter;

import android.view.View;

final class ShowAdBannerRunnable implements Runnable
{

    final MainActivity activity;

    ShowAdBannerRunnable(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void run()
    {
        // adBanner must be non-null here, unlike in HideViewsRunnable.
        activity.adBanner.setVisibility(View.VISIBLE);
    }
}
