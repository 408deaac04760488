package com.privanex.soundmeter;

/**
 * Callback invoked through the {@link h1.e_2} interface.
 * <p>
 * Forwards the event to {@link MainActivity}.
 * </p>
 *
 * @see MainActivity
 * @see h1.e_2
 */
final class ConsentFormDismissListener implements h1.e_2 {

    /**
     * Reference to the main MainActivity instance.
     */
    final MainActivity activity;

    /**
     * Creates a new ConsentFormDismissListener instance.
     *
     * @param activity the MainActivity instance
     */
    ConsentFormDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // This callback does no work of its own; all handling of this event happens in
        // MainActivity.onConsentFormDismissed.
        activity.onConsentFormDismissed();
    }
}
