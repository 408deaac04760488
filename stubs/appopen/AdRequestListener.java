// Stand-in for the obfuscated app-open load callback (AdMob-style): onRequestSucceeded(the loaded AdRequest2) or onRequestFailed(error).
package appopen;

import aderrors.AdError2;

public abstract class AdRequestListener {
    public AdRequestListener() {
    }

    public void onRequestFailed(AdError2 error) {
    }

    /** Receives the loaded {@link AdRequest2}. */
    public void onRequestSucceeded(Object ad) {
    }
}
