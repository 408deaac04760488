package com.privanex.soundmeter;

/**
 * Callback invoked through the {@link h1.f_2} interface.
 * <p>
 * If the consent form is available and the consent status is 2, it prepares
 * and loads the consent form with {@link ConsentInfoCallback} as the success
 * listener and {@link ConsentFormErrorListener} as the error listener.
 * Otherwise the activity continues without the consent form.
 * </p>
 *
 * @see MainActivity
 * @see ConsentInfoCallback
 * @see h1.f_2
 */
final class InterstitialCallback implements h1.f_2 {

    /**
     * Reference to the main MainActivity instance.
     */
    final MainActivity activity;

    /**
     * Creates a new InterstitialCallback instance.
     *
     * @param activity the MainActivity instance
     */
    InterstitialCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity mainActivity = this.activity;
        // The form is loaded only when consentForm.d() is true and consentForm.b() equals 2. Every
        // other case goes straight to continueWithoutConsentForm.
        if (mainActivity.consentForm.d() &&
                mainActivity.consentForm.b() == 2) {
            // This runs before the load is requested, so its effects are in place before either
            // listener can fire.
            mainActivity.prepareConsentFormLoad();
            ConsentInfoCallback formLoadedListener = new ConsentInfoCallback(mainActivity);
            ConsentFormErrorListener errorListener = new ConsentFormErrorListener(mainActivity);
            Z0.a_2.a(mainActivity).c().b(formLoadedListener, errorListener);
        } else {
            mainActivity.continueWithoutConsentForm();
        }
    }
}
