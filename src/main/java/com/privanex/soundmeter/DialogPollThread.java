/*
 * Background thread that posts a ShowDialogRunnable to the activity's UI thread, where dialogs are
 * built, then sleeps 10ms.
 */
package com.privanex.soundmeter;

/**
 * Posts ShowDialogRunnable to the UI thread.
 */
final class DialogPollThread extends Thread {

	final StartupCallback host;

	DialogPollThread(final StartupCallback host) {
		this.host = host;
	}

	@Override
	public void run() {
		try {
			host.activity.runOnUiThread(new ShowDialogRunnable(this));
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
