package com.privanex.soundmeter;

/**
 * The consent form could not be loaded: the app goes on without it.
 */
final class ConsentFormErrorListener implements h1.j_2 {

    final MainActivity activity;

    ConsentFormErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h1.g_2 error) {
        MainActivity.logDebug("consent form error: " + error);
        activity.continueWithoutConsentForm();
    }
}
