// Stand-in for the obfuscated app-open ad (AdMob-style): load() answers through its listener and f(activity) shows, both posted on the main looper.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import aderrors.AdError2;

public final class AdRequest2 {
    private volatile O4.c_2 callback;

    private AdRequest2() {
    }

    /** Answers onRequestSucceeded(new ad), or onRequestFailed(error) when {@link F.a_2#failLoads} is set. */
    public static void load(Context context, String adUnitId, AdRequestListener listener) {
        boolean fail = F.a_2.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onRequestFailed(new AdError2(3, "no fill"));
            } else {
                listener.onRequestSucceeded(new AdRequest2());
            }
        });
    }

    public void setCallback(O4.c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: the callback's u() (shown), then p() (dismissed). */
    public void f(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            O4.c_2 c = callback;
            if (c != null) {
                c.u();
            }
        });
        handler.post(() -> {
            O4.c_2 c = callback;
            if (c != null) {
                c.p();
            }
        });
    }
}
