/*
 * Background thread that waits 800 ms, shows the pending ad and sets lastSceneSwitchTime to the
 * given start time, then after another 2800 ms restores the previous scene if the activity is
 * still on the loading-in-game scene.
 */
package com.privanex.soundmeter;

final class StartupDelayThread extends Thread {
    final MainActivity activity;
    final long startTime;

    StartupDelayThread(MainActivity mainActivity, long startTime) {
        this.activity = mainActivity;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        try {
            Thread.sleep(800L);
            mainActivity.showPendingAd();
            mainActivity.lastSceneSwitchTime = startTime;
            Thread.sleep(2800L);
            if (mainActivity.currentSceneName.equals("loadingInGameScene") && mainActivity.mEngine != null) {
                mainActivity.restoreScene();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
