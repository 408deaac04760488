// Stand-in for Yandex Mobile Ads' banner view: a plain FrameLayout whose loadAd answers through its listener, posted on the main looper.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.MobileAds;

public class BannerAdView extends FrameLayout {
    private volatile BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Answers onAdLoaded, or onAdFailedToLoad when {@link MobileAds#failLoads} is set. */
    public void loadAd(AdRequest request) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdEventListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onAdFailedToLoad(new AdRequestError(3, "no fill"));
            } else {
                l.onAdLoaded();
            }
        });
    }

    /** Drops the listener, so answers still pending are not delivered. */
    public void destroy() {
        listener = null;
    }
}
