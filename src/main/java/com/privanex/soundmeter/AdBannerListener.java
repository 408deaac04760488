package com.privanex.soundmeter;

final class AdBannerListener extends F.e_2
{
    final MainActivity activity;

    AdBannerListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * Clears adBannerLoaded and falls back to createUnityBanner; while the flag is false,
     * EngineWaitThread keeps waiting until its ten tries run out.
     */
    public final void p(m0.l_2 error)
    {
        MainActivity mainactivity = activity;
        mainactivity.adBannerLoaded = false;
        MainActivity.removeAdBanner(mainactivity);
        mainactivity.createUnityBanner();
        if(mainactivity.homeBanner != null)
            mainactivity.homeBanner.Y();
        else
            MainActivity.refreshAdsIfReady(mainactivity);
    }

    /**
     * Setting adBannerLoaded lets EngineWaitThread stop waiting once appOpenAdLoaded is also set.
     */
    public final void t()
    {
        MainActivity mainactivity = activity;
        mainactivity.adBannerLoaded = true;
        MainActivity.refreshAdsIfReady(mainactivity);
    }
}
