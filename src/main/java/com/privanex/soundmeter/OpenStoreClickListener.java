/*
 * Dialog click listener that marks the feedback prompt as shown, saves that flag with the other
 * preferences, then opens the store page for this app's package name.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class OpenStoreClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    OpenStoreClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivity mainActivity = this.activity;
        mainActivity.feedbackShown = true;
        // Saving before opening the store keeps the flag even if the app is left right afterwards.
        mainActivity.savePreferences();
        mainActivity.openGooglePlay(mainActivity.getApplicationContext().getPackageName());
    }
}
