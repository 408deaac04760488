package com.privanex.soundmeter;

final class ShowAdBannerRunnable implements Runnable
{

    final MainActivity activity;

    ShowAdBannerRunnable(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void run()
    {
        // 0 is View.VISIBLE; adBanner must be non-null here, unlike in HideViewsRunnable.
        activity.adBanner.setVisibility(0);
    }
}
