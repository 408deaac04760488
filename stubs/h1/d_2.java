// Stand-in for the obfuscated loaded consent form: showing it records consent and calls its dismissed listener (posted on the main looper).
package h1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    private final b_2 information;

    /** Made by the form loader (Z0.b_2) for the consent information it records into. */
    public d_2(b_2 information) {
        this.information = information;
    }

    /** Shows the form; the user consents (status 3, ads may be requested), then onDismissed.a(). */
    public void a(Activity activity, e_2 onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            information.recordConsent();
            if (onDismissed != null) {
                onDismissed.a();
            }
        });
    }
}
