// Stand-in for the obfuscated consent information: status (0 unknown, 1 not required, 2 required, 3 obtained), form availability, can-request-ads.
package h1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    private int status;
    private boolean canRequestAds;
    private boolean formAvailable;
    private boolean complete;

    /** Made by the SDK object (Z0.a_2), one per application. */
    public b_2() {
    }

    /** Requests an update: consent not required (status 1) unless Z0.a_2.required; then onUpdated.a() (posted). */
    public void c(Activity activity, f_2 onUpdated, j_2 onFailed) {
        boolean required = Z0.a_2.required;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (status != 3) {
                    status = required ? 2 : 1;
                    canRequestAds = !required;
                    formAvailable = required;
                }
                complete = true;
            }
            if (onUpdated != null) {
                onUpdated.a();
            }
        });
    }

    /** Whether ads may be requested. */
    public synchronized boolean a() {
        return canRequestAds;
    }

    /** The consent status. */
    public synchronized int b() {
        return status;
    }

    /** Whether a consent form is available. */
    public synchronized boolean d() {
        return formAvailable;
    }

    /** The consent status (same as b()). */
    public synchronized int getStatus() {
        return status;
    }

    /** Whether an update has been answered. */
    public synchronized boolean isComplete() {
        return complete;
    }

    /** The user gave consent through the form. */
    synchronized void recordConsent() {
        status = 3;
        canRequestAds = true;
        formAvailable = false;
    }
}
