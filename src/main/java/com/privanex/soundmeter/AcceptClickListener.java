package com.privanex.soundmeter;

import android.content.DialogInterface;

/**
 * Click listener for the "I accept" button in the TermsDialog.
 * Sets consent mode to 1 (accepted), saves preferences and records the choice.
 */
final class AcceptClickListener implements DialogInterface.OnClickListener {

    final TermsDialog owner;

    AcceptClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Background tasks start only on the first acceptance, moving from 0 to 1. Later
        // acceptances just reassert 1.
        if (owner.activity.consentMode == 0) {
            // First acceptance
            owner.activity.consentMode = 1;
            owner.activity.startBackgroundTasks();
        } else {
            owner.activity.consentMode = 1;
        }
        // Preferences are saved before the choice is recorded, whichever branch ran.
        owner.activity.savePreferences();
        owner.activity.saveConsentResult("I accept");
    }
}
