// Stand-in for Yandex Mobile Ads' loaded interstitial: show() calls onAdShown, then onAdDismissed, both posted on the main looper.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private volatile InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                l.onAdShown();
            }
        });
        handler.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l != null) {
                l.onAdDismissed();
            }
        });
    }
}
