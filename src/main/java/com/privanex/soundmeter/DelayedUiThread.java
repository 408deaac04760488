package com.privanex.soundmeter;

/**
 * Wakes after 70ms and posts a UI-thread task.
 */
final class DelayedUiThread extends Thread {
	
	final MainActivity activity;

	DelayedUiThread(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// An interruption during the 70ms wait skips posting the task; it is only logged.
			Thread.sleep(70);
			activity.runOnUiThread(new ActivityLifecycleTask(this, 0));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
