// Stand-in for Unity Ads' banner view: a plain FrameLayout whose load() answers through its listener, posted on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends FrameLayout {

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private volatile IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Answers onBannerLoaded, or onBannerFailedToLoad when {@link UnityAds#failLoads} is set. */
    public void load() {
        boolean fail = UnityAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.onBannerFailedToLoad(this, new BannerErrorInfo("no fill"));
            } else {
                l.onBannerLoaded(this);
            }
        });
    }

    /** Drops the listener, so answers still pending are not delivered. */
    public void destroy() {
        listener = null;
    }
}
