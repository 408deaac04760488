/*
 * Dialog click listener whose only action is saving MainActivity's preferences; the button index
 * passed in is ignored.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.savePreferences();
    }
}
