/*
 * Hides each of the three banner views that exists and asks adContainer to relayout. Null views
 * are skipped, so it can run before any banner has been created.
 */
package com.privanex.soundmeter;

import android.view.View;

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
        // Hidden banners are GONE, so they take no layout space.
        if(mainactivity.adBanner != null)
            mainactivity.adBanner.setVisibility(View.GONE);
        if(mainactivity.unityBanner != null)
            mainactivity.unityBanner.setVisibility(View.GONE);
        if(mainactivity.yandexBanner != null)
            mainactivity.yandexBanner.setVisibility(View.GONE);
        // The relayout lets the container shrink around the removed banners.
        if(mainactivity.adContainer != null)
            mainactivity.adContainer.requestLayout();
    }
}
