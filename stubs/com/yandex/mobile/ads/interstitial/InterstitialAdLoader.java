// Stand-in for Yandex Mobile Ads' interstitial loader: loadAd answers through its listener, posted on the main looper.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public final class InterstitialAdLoader {
    private volatile InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    /** Answers onAdLoaded with a new ad, or onAdFailedToLoad when {@link MobileAds#failLoads} is set. */
    public void loadAd(AdRequestConfiguration configuration) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdLoadListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onAdFailedToLoad(new AdRequestError(3, "no fill"));
            } else {
                l.onAdLoaded(new InterstitialAd());
            }
        });
    }
}
