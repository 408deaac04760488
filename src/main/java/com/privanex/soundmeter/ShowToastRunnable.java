package com.privanex.soundmeter;

import android.content.Context;
import android.widget.Toast;

/**
 * Posted by LevelUpdateHandler after a long run of zero amplitude readings.
 */
final class ShowToastRunnable implements Runnable {

	final LevelUpdateHandler updateHandler;

	ShowToastRunnable(final LevelUpdateHandler updateHandler) {
		this.updateHandler = updateHandler;
	}

	@Override
	public void run() {
		Context pContext = updateHandler.scene.activity.activity;
		// Runs on the UI thread, since it is posted with runOnUiThread.
		Toast.makeText(pContext,
				pContext.getString(R.string.microphone_permission), Toast.LENGTH_LONG).show();
	}
}
