package com.privanex.soundmeter;

import android.view.View;

/**
 * Click listener that dismisses the dialog and starts a MonitorThread (mode 1).
 */
final class RestartLaterListener implements View.OnClickListener {

    final DialogHolder owner;

    RestartLaterListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set before dismiss(), so it is already true while dismissal runs.
        owner.dismissed = true;
        owner.dialog.dismiss();
        new MonitorThread(this, 1).start();
    }
}
