/*
 * Creates one analytics Tracker per tracker type on first request and caches it, so later callers
 * share that instance.
 */
package com.privanex.soundmeter;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
    private HashMap trackers = new HashMap();

    /**
     * Getting Tracker Object
     */
    final synchronized Tracker getTracker(TrackerType trackerType) {
        // Because the method is synchronized, two threads asking for the same type cannot both
        // create a tracker.
        if (!trackers.containsKey(trackerType)) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            Tracker tracker;
            if (trackerType == TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(R.xml.app_tracker);
            } else if (trackerType == TrackerType.GLOBAL_TRACKER) {
                tracker = analytics.newTracker("UA-00000000-0");
            } else {
                // Any other type, including null, gets the ecommerce configuration.
                tracker = analytics.newTracker(R.xml.ecommerce_tracker);
            }
            trackers.put(trackerType, tracker);
        }
        // The cast is needed because the map is raw.
        return (Tracker) trackers.get(trackerType);
    }
}
