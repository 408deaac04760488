/*
 * On dialog dismissal, brings ads back through showAdsByPriority and resets currentSceneName to
 * startScene, undoing the banner hiding and scene name set when the withdraw dialog opened.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class SceneResetDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    final MainActivity activity;

    SceneResetDismissListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void onDismiss(DialogInterface dialoginterface)
    {
        MainActivity mainactivity = activity;
        mainactivity.showAdsByPriority();
        mainactivity.currentSceneName = "startScene";
    }
}
