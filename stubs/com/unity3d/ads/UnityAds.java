// Stand-in for Unity Ads' entry point: initialize, load and show answer through their listeners, posted on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    /** Test switch: when true, interstitial loads and banner loads of this stand-in fail. */
    public static boolean failLoads;

    private static volatile boolean initialized;

    private UnityAds() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        // Always completes, ignoring the game id, while real Unity Ads can call
        // onInitializationFailed.
        post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        boolean fail = failLoads;
        post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAds$UnityAdsLoadError.NO_FILL, "no fill");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Unlike real Unity Ads, this shows without needing a loaded placement and never reports a
     * show failure.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        if (listener == null) {
            return;
        }
        post(() -> listener.onUnityAdsShowStart(placementId));
        post(() -> listener.onUnityAdsShowComplete(placementId, UnityAds$UnityAdsShowCompletionState.COMPLETED));
    }
}
