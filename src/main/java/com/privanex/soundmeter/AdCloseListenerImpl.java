/*
 * Forwards ad overlay events from a PopupScene to its MainActivity. Start and end events go to
 * analytics and to the debug log, with category and action joined. A close or a dismissal either
 * moves the scene on or closes the overlay.
 */
package com.privanex.soundmeter;

import android.util.Log;

import ads.AdCloseListener;

final class AdCloseListenerImpl implements AdCloseListener {
    final PopupScene owner;

    AdCloseListenerImpl(PopupScene owner) {
        this.owner = owner;
    }

    @Override
    public final void onEventStart(String category, String action) {
        owner.activity.logAnalyticsEvent(category, action);
        // The parts are joined with no separator, so "ad" and "open" log as "adopen". A null
        // action makes concat throw NullPointerException.
        String str = category.concat(action);
        Log.d("MYLOG", str);
    }

    @Override
    public final void onEventEnd(String category, String action) {
        owner.activity.logAnalyticsEvent(category, action);
        String str = category.concat(action);
        Log.d("MYLOG", str);
    }

    // in the promo scene the follow-up runs through a separate thread, otherwise the overlay closes
    @Override public final void onAdClosed() {
        if (owner.activity.currentSceneName.equals("promoScene")) {
            new PromoSceneThread(owner).start();
        } else {
            owner.overlay.close();
        }
    }

    @Override public final void onAdDismissed() {
        // This restores the scene whatever scene is current.
        owner.activity.restoreScene();
    }
}
