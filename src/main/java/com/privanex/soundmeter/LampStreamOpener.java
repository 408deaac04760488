package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import ads.AdStateListener;

/**
 * The single activity field is cast per role: listener methods need a MainActivity and open()
 * needs a VuMeterScene, so an instance can serve only one role.
 */
final class LampStreamOpener implements AdStateListener, IInputStreamOpener {
    // MainActivity for the listener methods, VuMeterScene for open()
    final Object activity;

    public LampStreamOpener(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void reportPrimary(String category, String action) {
        ((MainActivity) activity).logAnalyticsEvent(category, action);
    }

    @Override
    public final void reportSecondary(String category, String action) {
        ((MainActivity) activity).logAnalyticsEvent(category, action);
    }

    @Override
    public final void finishFlow() {
        MainActivity.refreshAdsIfReady((MainActivity) activity);
    }

    @Override
    public final InputStream open() throws IOException {
        return ((VuMeterScene) activity).host.getAssets().open("2/lamp2_2.png");
    }

}
