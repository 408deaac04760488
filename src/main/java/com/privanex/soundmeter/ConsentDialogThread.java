/*
 * Background thread that posts a ConsentDialogTask to the UI thread of the activity reached
 * through the PrivacyButton's scene, then sleeps for 10 ms.
 */
package com.privanex.soundmeter;

final class ConsentDialogThread extends Thread {
    final PrivacyButton holder;

    ConsentDialogThread(PrivacyButton privacyButton) {
        this.holder = privacyButton;
    }

    @Override
    public final void run() {
        try {
            this.holder.scene.activity.runOnUiThread(new ConsentDialogTask(this));
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
