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
		// Set before the dialog is built.
		a.alertShownCount = 2;

		AlertDialog.Builder builder = new AlertDialog.Builder(a);
		builder.setTitle(2131623984);
		builder.setIcon(2131165312);

		TextView tv = new TextView(a);
		tv.setText(2131624030);
		builder.setView(tv);

		builder.setPositiveButton(2131624029,
				new OpenStoreClickListener(a));
		builder.setNegativeButton(2131624028,
				new DismissClickListener(a));
		builder.setOnDismissListener(new StartSceneDismissListener(a));

		// The previous alert is cleared and currentSceneName set before show() displays the new
		// dialog.
		a.hideBanners();
		a.currentSceneName = "alertDialogScene";
		builder.show();
	}
}
