package com.privanex.soundmeter;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing.
 */
final class NoOpClickListener2 implements DialogInterface.OnClickListener {

	NoOpClickListener2() {
	}

	/**
	 * Clicking still closes the dialog, as AlertDialog buttons do.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no-op
	}
}
