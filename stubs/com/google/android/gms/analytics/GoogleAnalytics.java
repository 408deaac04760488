// Stand-in for Google Analytics: one instance per application that makes trackers recording the hits they are sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context app;

    private GoogleAnalytics(Context app) {
        this.app = app;
    }

    /** The instance of the context's application (a new application, as in each Robolectric test, starts afresh). */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (instance == null || instance.app != app) {
            instance = new GoogleAnalytics(app);
        }
        return instance;
    }

    /** A tracker configured by an XML resource. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /** A tracker for a tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
