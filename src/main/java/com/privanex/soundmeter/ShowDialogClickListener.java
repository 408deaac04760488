package com.privanex.soundmeter;

import android.view.View;

/**
 * Button click that starts a UiDispatchThread in mode 1.
 */
final class ShowDialogClickListener implements View.OnClickListener {

	final DialogHolder holder;

	ShowDialogClickListener(final DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Each click starts a new UiDispatchThread in mode 1.
		new UiDispatchThread(this, 1).start();
	}
}
