// Stand-in for the maker's ads library: the obfuscated home banner, whose Y() shows the maker's own fallback banner and reports through its AdStateListener.
package i0;

import android.app.Activity;

import ads.AdStateListener;

public final class u_2 {
    private final AdStateListener listener;

    public u_2(Activity activity, AdStateListener listener) {
        this.listener = listener;
    }

    /** Shows the fallback banner: reportPrimary("home_banner", "shown"), then finishFlow(). */
    public void Y() {
        if (listener != null) {
            listener.reportPrimary("home_banner", "shown");
            listener.finishFlow();
        }
    }

    public void setBannerOfflineMode(int mode) {
    }
}
