package com.privanex.soundmeter;

import android.app.AlertDialog;

/**
 * Holds an activity's alert dialog and a flag checked when it is dismissed.
 */
public final class DialogHolder {

	final MainActivity activity;
	AlertDialog dialog;
	/**
	 * Read by PrivacyDialogDismissListener; true skips its return to the start scene.
	 */
	boolean dismissed;

	public DialogHolder(MainActivity activity) {
		this.activity = activity;
		this.dialog = null;
		this.dismissed = false;
	}
}
