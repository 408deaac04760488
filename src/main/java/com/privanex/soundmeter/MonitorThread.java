package com.privanex.soundmeter;

/**
 * Mode 0 waits up to 3 seconds for one of the activity's readiness flags, then
 * posts a UiTask; any other mode posts a UiTask right away.
 */
final class MonitorThread extends Thread {

	public final int mode;
	final Object target;

	public MonitorThread(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public void run() {
		int m = mode;
		Object t = target;
		switch (m) {
		default:
			try {
				((RestartLaterListener) t).owner.activity.runOnUiThread(
						new UiTask(this, 1));
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			break;
		case 0:
			// poll up to 30 * 100ms
			try {
				// Stops early once any flag is set. Otherwise it gives up after about 3 seconds
				// and posts the task anyway.
				for (int i = 0; i < 30; i++) {
					if (((StartupCallback) t).activity.consentInfoUpdated
							|| ((StartupCallback) t).activity.consentInfoFailed
							|| ((StartupCallback) t).activity.offline) {
						break;
					}
					Thread.sleep(100);
				}
				((StartupCallback) t).activity.runOnUiThread(new UiTask(this, 0));
			} catch (InterruptedException e) {
				// An interruption here aborts without posting the task.
				throw new RuntimeException(e);
			}
			break;
		}
	}
}
