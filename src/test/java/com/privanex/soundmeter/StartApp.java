package com.privanex.soundmeter;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts MainActivity as Android would, lets it run past the startup timer,
 * and prints the current scene, its texts and the title of any dialog shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver app = AppDriver.start();
        app.pass(3000);
        MainActivity activity = app.activity;
        System.out.println("scene: " + activity.currentSceneName + " (" + activity.mEngine.getScene().getClass().getSimpleName() + ")");
        System.out.println("texts: " + AppDriver.texts(activity.mEngine.getScene()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle());
        }
    }
}
