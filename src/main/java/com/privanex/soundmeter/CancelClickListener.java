package com.privanex.soundmeter;

import android.content.DialogInterface;

/**
 * Click listener for the "Cancel" button in the TermsDialog.
 * No operation; simply lets the dialog dismiss.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {

    CancelClickListener() {
    }

    /**
     * This button exists only when consentMode is not 0, so cancelling keeps the consent already
     * given.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No-op: dialog dismisses automatically
    }
}
