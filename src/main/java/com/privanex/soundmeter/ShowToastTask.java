package com.privanex.soundmeter;

import android.widget.Toast;

/**
 * Task that shows a Toast notification.
 * <p>
 * The toast displays the consent_permission message at LENGTH_LONG duration.
 * </p>
 *
 * @see android.widget.Toast#makeText
 */
final class ShowToastTask implements Runnable {

    /**
     * Reference to the MainActivity that initiated this task
     */
    final MainActivity activity;

    /**
     * Creates a new ShowToastTask instance.
     *
     * @param activity the MainActivity instance
     */
    ShowToastTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the toast.
     * @see MainActivity
     */
    @Override
    public final void run() {
        // Uses activity.activity as the Context for both the string lookup and the toast, so that
        // field must be set before this task runs.
        Toast.makeText(activity.activity, activity.activity.getString(R.string.consent_permission), Toast.LENGTH_LONG).show();
    }
}
