package com.privanex.soundmeter;

/**
 * Callback invoked through the {@link h1.c_2} interface.
 * <p>
 * When the consent status is 3, sets consentMode to 1, starts background tasks,
 * saves preferences and saves the "I accept" result.
 * </p>
 *
 * @see MainActivity
 * @see h1.c_2
 */
final class ConsentObtainedListener implements h1.c_2 {

    /**
     * Reference to the main MainActivity instance.
     */
    final MainActivity activity;

    /**
     * Creates a new ConsentObtainedListener instance.
     *
     * @param activity the MainActivity instance
     */
    ConsentObtainedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MainActivity m = activity;

        if (m.consentInformation.b() == 3) {
            m.consentMode = 1;
            m.startBackgroundTasks();
            m.savePreferences();
            m.saveConsentResult("I accept");
        }
    }
}
