package com.privanex.soundmeter;

/**
 * Posted to the UI thread by MonitorThread. Depending on the activity state it
 * requests consent info, shows the terms dialog or starts background tasks.
 */
final class UiTask implements Runnable {

	public final int mode;
	final Thread source;

	public UiTask(Thread src, int mode) {
		this.mode = mode;
		this.source = src;
	}

	@Override
	public void run() {
		int m = mode;
		Thread s = source;
		// Mode 0 needs a MonitorThread whose target is a StartupCallback. Any other mode needs a
		// RestartLaterListener target, or the cast throws.
		switch (m) {
		default:
			TermsDialog td = new TermsDialog(((RestartLaterListener) ((MonitorThread) s).target).owner.activity);
			td.show2();
			break;
		case 0:
			MainActivity a0 = ((StartupCallback) ((MonitorThread) s).target).activity;
			// consentInfoUpdated is checked before consentMode.
			if (a0.consentInfoUpdated) {
				MainActivity.requestConsentInfo(a0);
			} else if (a0.consentMode == 0) {
				TermsDialog ta = new TermsDialog(((StartupCallback) ((MonitorThread) s).target).activity);
				ta.show2();
			} else {
				((StartupCallback) ((MonitorThread) s).target)
						.activity.startBackgroundTasks();
			}
			break;
		}
	}
}
