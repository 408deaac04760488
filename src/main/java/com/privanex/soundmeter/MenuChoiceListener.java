/*
 * Menu callback for choices 0 to 2: choices 0 and 1 mark feedback as shown before saving
 * preferences, and 2 only saves. Every value, including any other, then shows ads and sets
 * currentSceneName to the start scene.
 */
package com.privanex.soundmeter;

import base.MenuChoiceCallback;

/**
 * Handles choices 0..2: sets the activity flags, then returns to the start
 * scene.
 */
final class MenuChoiceListener implements MenuChoiceCallback {

	final StartupCallback host;

	MenuChoiceListener(final StartupCallback host) {
		this.host = host;
	}

	@Override
	public void onMenuChoice(int which) {
		StartupCallback h = host;
		if (which == 0) {
			h.activity.feedbackShown = true;
			h.activity.savePreferences();
		} else if (which == 1) {
			h.activity.feedbackShown = true;
			h.activity.savePreferences();
		} else if (which == 2) {
			h.activity.savePreferences();
		}
		h.activity.showAdsByPriority();
		h.activity.currentSceneName = "startScene";
	}
}
