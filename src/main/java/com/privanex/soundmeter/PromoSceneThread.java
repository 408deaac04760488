/*
 * Started when an ad closes in promoScene, this only posts ActivityLifecycleTask(this, 1) to the
 * UI thread.
 */
package com.privanex.soundmeter;

final class PromoSceneThread extends Thread {
    final PopupScene owner;

    PromoSceneThread(PopupScene owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        owner.activity.runOnUiThread(new ActivityLifecycleTask(this, 1));
    }
}
