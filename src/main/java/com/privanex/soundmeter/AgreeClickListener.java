package com.privanex.soundmeter;

import android.view.View;

/**
 * Click listener for the agreement text of the TermsDialog.
 * <p>
 * This listener is attached to the agreement text view.
 * When clicked, it sets consentMode to 2, saves the "I agree" result and closes the dialog.
 * </p>
 *
 * @see TermsDialog
 * @see android.view.View.OnClickListener
 */
final class AgreeClickListener implements View.OnClickListener {

    /**
     * Reference to the parent TermsDialog.
     */
    final TermsDialog owner;

    /**
     * Creates a new AgreeClickListener instance.
     *
     * @param owner the parent TermsDialog
     */
    AgreeClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    /**
     * Called when the agreement text is clicked.
     * <p>
     * Performs the agreement:
     * </p>
     * <ul>
     * <li>Sets consentMode to 2; starts background tasks if it was 0</li>
     * <li>Saves the preferences</li>
     * <li>Saves the consent result</li>
     * <li>Closes the dialog</li>
     * </ul>
     *
     * @param view the agreement text view that was clicked
     */
    @Override
    public final void onClick (View view) {
        // consentMode ends at 2 either way. startBackgroundTasks runs only when the previous value
        // was 0.
        if (owner.activity.consentMode == 0) {
            owner.activity.consentMode = 2;
            owner.activity.startBackgroundTasks();
        } else {
            owner.activity.consentMode = 2;
        }
        // The preferences are saved before the result is recorded and before the dialog is
        // dismissed.
        owner.activity.savePreferences();
        // The recorded text comes from the i_agree resource, so it can differ by locale.
        owner.activity.saveConsentResult(owner.activity.getResources().getString(R.string.i_agree));
        owner.dialog.dismiss();
    }
}
