/*
 * Runs on the UI thread to build the rate dialog with a text body, a rate-now button, a later
 * button and a dismiss listener, then hides banners, switches currentSceneName to the alert scene
 * and shows it.
 */
package com.privanex.soundmeter;

import android.app.AlertDialog;
import android.widget.TextView;

/**
 * Builds and shows the alert dialog. Posted by DialogPollThread.
 */
final class ShowDialogRunnable implements Runnable {

	final DialogPollThread host;

	ShowDialogRunnable(final DialogPollThread host) {
		this.host = host;
	}

	@Override
	public void run() {
		MainActivity a = host.host.activity;
		a.alertShownCount = 2;

		AlertDialog.Builder builder = new AlertDialog.Builder(a);
		builder.setTitle(R.string.rate_title);
		builder.setIcon(R.drawable.rate_icon);

		TextView tv = new TextView(a);
		tv.setText(R.string.rate_text);
		builder.setView(tv);

		builder.setPositiveButton(R.string.rate_now,
				new OpenStoreClickListener(a));
		builder.setNegativeButton(R.string.rate_later,
				new DismissClickListener(a));
		builder.setOnDismissListener(new StartSceneDismissListener(a));

		// Banners are hidden and the scene name set before show(), so both are in place while the
		// dialog is visible.
		a.hideBanners();
		a.currentSceneName = "alertDialogScene";
		builder.show();
	}
}
