package com.privanex.soundmeter;

final class MainActivityGameListener extends F.e_2
{
    final MainActivity activity;

    MainActivityGameListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    /**
     * Clears adBannerRequested and falls back to createUnityBanner; while the flag is false,
     * EngineWaitThread keeps waiting until its ten tries run out.
     */
    public final void p(m0.l_2 error)
    {
        MainActivity mainactivity = activity;
        mainactivity.adBannerRequested = false;
        MainActivity.resetAdState(mainactivity);
        mainactivity.createUnityBanner();
        MainActivity current = activity;
        i0.u_2 alertdialogscene = current.alertDialog;
        if(alertdialogscene != null)
            alertdialogscene.Y();
        else
            MainActivity.proceedAfterAd(mainactivity);
    }

    /**
     * Setting adBannerRequested lets EngineWaitThread stop waiting once adShownFlag is also set.
     */
    public final void t()
    {
        MainActivity mainactivity = activity;
        mainactivity.adBannerRequested = true;
        MainActivity.refreshAdsIfReady(mainactivity);
    }
}
