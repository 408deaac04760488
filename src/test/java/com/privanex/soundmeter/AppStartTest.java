/*
 * Checks a fresh install with no saved preferences. Right after setup, the engine shows a scene
 * whose only visible text is LOADING..., and a terms dialog appears that cannot be cancelled. The
 * start scene is already built with its texts while the engine still shows the loading scene
 * behind the dialog.
 */
package com.privanex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void freshInstallBuildsScenesAndShowsTerms() {
        AppDriver app = AppDriver.start();
        MainActivity activity = app.activity;
        // texts collects every visible Text in the tree, so this exact list means the loading
        // scene shows that one text and nothing else.
        assertEquals("[LOADING...]", AppDriver.texts(activity.mEngine.getScene()).toString());

        app.until("the terms dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Terms and Conditions", shadowOf(terms).getTitle().toString());
        assertFalse(shadowOf(terms).isCancelable());
        assertTrue(AppDriver.texts(activity.startScene).containsAll(java.util.List.of("SOUND METER", "PLAY", "MORE GAMES")));
        assertEquals(activity.loadingScene, activity.mEngine.getScene());
    }
}
