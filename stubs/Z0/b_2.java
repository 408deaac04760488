// Stand-in for the obfuscated consent form loader: loads the consent form and shows the privacy options form, answers posted on the main looper.
package Z0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    private final h1.b_2 information;
    /** How often the privacy options form was shown, for tests to read. */
    public int privacyOptionsShown;

    b_2(h1.b_2 information) {
        this.information = information;
    }

    /** Loads the consent form: onLoaded.a(form), or onFailed.a(error) when {@link a_2#failLoads} is set. */
    public void b(h1.k_2 onLoaded, h1.j_2 onFailed) {
        boolean fail = a_2.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                if (onFailed != null) {
                    onFailed.a(new h1.g_2("consent form could not be loaded"));
                }
            } else if (onLoaded != null) {
                onLoaded.a(new h1.d_2(information));
            }
        });
    }

    /** Shows the privacy options form; the user closes it unchanged: onDismissed.a() (posted). */
    public void e(Activity activity, h1.e_2 onDismissed) {
        privacyOptionsShown++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onDismissed != null) {
                onDismissed.a();
            }
        });
    }
}
