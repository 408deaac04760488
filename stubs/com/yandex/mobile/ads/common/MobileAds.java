// Stand-in for Yandex Mobile Ads' entry point: initialization answers through its listener, posted on the main looper.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    /** Test switch: when true, Yandex banner and interstitial loads of this stand-in fail. */
    public static boolean failLoads;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationCompleted();
            }
        });
    }
}
