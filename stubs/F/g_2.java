// Stand-in for the obfuscated banner view (AdMob-style): a plain FrameLayout whose b() load answers through its listener, posted on the main looper.
package F;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {
    private volatile e_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(e_2 listener) {
        this.listener = listener;
    }

    /** Loads: answers t(), or p(error) when {@link a_2#failLoads} is set. */
    public void b() {
        boolean fail = a_2.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            e_2 l = listener;
            if (l == null) {
                return;
            }
            if (fail) {
                l.p(new m0.l_2(3, "no fill"));
            } else {
                l.t();
            }
        });
    }
}
