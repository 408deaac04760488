package com.privanex.soundmeter;

import android.content.DialogInterface;

/**
 * Dismiss listener that returns to the start scene when the TermsDialog is closed.
 * Only takes effect when bypassDismiss is false.
 */
final class DismissRestartListener implements DialogInterface.OnDismissListener {

    final TermsDialog owner;

    DismissRestartListener(TermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // bypassDismiss is set when the dialog opened with consentMode 0. In that case, dismissing
        // changes neither the ads nor the scene name.
        if (!owner.bypassDismiss) {
            owner.activity.showAdsByPriority();
            owner.activity.currentSceneName = "startScene";
        }
    }
}
