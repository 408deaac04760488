package com.privanex.soundmeter;

/**
 * Callback invoked through the {@link h1.f_2} interface.
 * <p>
 * If the consent form is available and the consent status is 2, it prepares
 * and loads the consent form with {@link ConsentFormLoadedListener} as the success
 * listener and {@link ConsentFormErrorListener} as the error listener.
 * Otherwise the activity continues without the consent form.
 * </p>
 *
 * @see MainActivity
 * @see ConsentFormLoadedListener
 * @see h1.f_2
 */
final class ConsentInfoUpdateListener implements h1.f_2 {

    /**
     * Reference to the main MainActivity instance.
     */
    final MainActivity activity;

    /**
     * Creates a new ConsentInfoUpdateListener instance.
     *
     * @param activity the MainActivity instance
     */
    ConsentInfoUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity mainActivity = this.activity;
        // The form is loaded only when consentInformation.d() is true and consentInformation.b()
        // equals 2. Every other case goes straight to continueWithoutConsentForm.
        if (mainActivity.consentInformation.d() &&
                mainActivity.consentInformation.b() == 2) {
            // This runs before the load is requested, so its effects are in place before either
            // listener can fire.
            mainActivity.prepareConsentFormLoad();
            ConsentFormLoadedListener formLoadedListener = new ConsentFormLoadedListener(mainActivity);
            ConsentFormErrorListener errorListener = new ConsentFormErrorListener(mainActivity);
            Z0.a_2.a(mainActivity).c().b(formLoadedListener, errorListener);
        } else {
            mainActivity.continueWithoutConsentForm();
        }
    }
}
