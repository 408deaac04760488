package com.privanex.soundmeter;

/**
 * Callback invoked through the {@link h1.k_2} interface when the consent form is loaded.
 * <p>
 * Stores the received form in the activity and notifies it.
 * </p>
 *
 * @see MainActivity
 * @see h1.k_2
 */
final class ConsentFormLoadedListener implements h1.k_2 {

    /**
     * Reference to the main MainActivity instance.
     */
    final MainActivity activity;

    /**
     * Creates a new ConsentFormLoadedListener instance.
     *
     * @param activity the MainActivity instance
     */
    ConsentFormLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(h1.d_2 form) {
        MainActivity mainActivity = activity;
        // The form is stored before onConsentFormLoaded is called, so that method
        // can read it from the activity.
        mainActivity.consentForm = form;
        mainActivity.onConsentFormLoaded();
        }
}
