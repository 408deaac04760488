/*
 * Dismiss listener that puts MainActivity back on the start scene: it asks for ads in priority
 * order, then sets currentSceneName to startScene without changing the engine's scene.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class StartSceneDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;
    StartSceneDismissListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        mainActivity.showAdsByPriority();
        mainActivity.currentSceneName = "startScene";
    }
}
