package com.privanex.soundmeter;

import android.view.View;

/**
 * Click listener that dismisses the dialog and starts a RestartThread.
 */
final class RestartConfirmListener implements View.OnClickListener {

    final DialogHolder owner;

    RestartConfirmListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set before dismiss(), so it is already true while dismissal runs.
        owner.dismissed = true;
        owner.dialog.dismiss();
        new RestartThread(this).start();
    }
}
