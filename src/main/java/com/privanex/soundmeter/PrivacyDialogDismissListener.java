package com.privanex.soundmeter;

import android.content.DialogInterface;

/**
 * Dialog dismiss listener: returns to the start scene unless the holder's
 * dismissed flag is set.
 */
final class PrivacyDialogDismissListener implements DialogInterface.OnDismissListener {

	final DialogHolder holder;

	PrivacyDialogDismissListener(final DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		DialogHolder h = holder;
		// When dismissed is set, closing the dialog leaves ads and the current scene untouched.
		if (!h.dismissed) {
			h.activity.showAdsByPriority();
			h.activity.currentSceneName = "startScene";
		}
	}
}
