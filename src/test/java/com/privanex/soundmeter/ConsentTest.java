/*
 * Robolectric tests of consent and the rate prompt: the terms dialog on a first launch, when the
 * rate prompt shows or counts down on later launches, the privacy dialog from the start scene's
 * fifth icon, a required consent form, and what a later activity reads back. Helpers seed the
 * saved preferences before the activity starts, wait for a showing AlertDialog by title, and read
 * or click dialog lines by walking the dialog's custom view for TextViews. The Z0.a_2 switches are
 * static and are reset after every test.
 */
package com.privanex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import scenes.AlertScene;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Clears the static switches so a later test does not inherit a required or failing consent
     * setup.
     */
    @After
    public void resetSwitches() {
        Z0.a_2.required = false;
        Z0.a_2.failLoads = false;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("soundmeter", Context.MODE_PRIVATE);
    }

    /** A later launch: the saved preferences the test gives, then the app up to its start scene. */
    private static AppDriver launch(int consentMode, boolean feedbackShown, int alertShownCount) {
        // Writes the three saved values synchronously before the activity starts. Resetting
        // ShadowAlertDialog drops any earlier dialog, so getLatestAlertDialog sees only dialogs
        // from this launch; this matters when one test launches several times.
        prefs().edit().putInt("consentMode", consentMode).putBoolean("feedbackShown", feedbackShown)
                .putInt("alertShownCount", alertShownCount).commit();
        ShadowAlertDialog.reset();
        return AppDriver.start();
    }

    private static AlertDialog untilDialog(AppDriver app, String title) {
        // Requires both a showing dialog and a matching title, because the latest dialog may be an
        // earlier one that is already closed or a different dialog; String.valueOf copes with a
        // null title.
        app.until(title, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The text lines of the dialog's own view. */
    private static List<String> lines(AlertDialog dialog) {
        // Only the dialog's own view is walked, so the dialog buttons are not among the lines, and
        // the lines keep the leading line breaks the dialog sets.
        List<TextView> views = new ArrayList<>();
        collect(shadowOf(dialog).getView(), views);
        List<String> lines = new ArrayList<>();
        for (TextView v : views) {
            lines.add(v.getText().toString());
        }
        return lines;
    }

    private static void click(AppDriver app, AlertDialog dialog, String line) {
        List<TextView> views = new ArrayList<>();
        collect(shadowOf(dialog).getView(), views);
        for (TextView v : views) {
            // Trimming both sides lets "Privacy Policy" match the line shown as a break followed
            // by Privacy Policy; the first match is clicked, and 50 ms lets the posted work run.
            if (v.getText().toString().trim().equals(line.trim())) {
                v.performClick();
                app.pass(50);
                return;
            }
        }
        // When nothing matches, the error lists the lines that are present, so a changed text is
        // easy to see.
        throw new AssertionError(line + " not in " + lines(dialog));
    }

    /**
     * Depth-first, in child order, which is the order that lines reports and that the tests
     * compare.
     */
    private static void collect(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Uses the dialog's own button, then lets 50 ms pass for its handler.
     */
    private static void press(AppDriver app, AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        app.pass(50);
    }

    /**
     * Resolves a string resource through the application, the same way the app reads it.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Job 1: a first launch gets the forced terms; "I accept" starts the app.
    @Test
    public void firstLaunchAcceptStartsApp() {
        AppDriver app = AppDriver.start();
        MainActivity activity = app.activity;
        AlertDialog terms = untilDialog(app, "Terms and Conditions");
        // A first launch forces a choice: the dialog cannot be cancelled and has no negative
        // button showing.
        assertFalse(shadowOf(terms).isCancelable());
        assertFalse(terms.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
        press(app, terms, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.consentMode);
        assertFalse(terms.isShowing());
        app.untilStartScene();
        assertEquals("startScene", activity.currentSceneName);
        assertNotNull(activity.analytics);
        assertEquals(1, prefs().getInt("consentMode", 0));
        assertEquals("I accept", prefs().getString("consentResult", null));
    }

    @Test
    public void agreementLineGivesModeTwo() {
        AppDriver app = AppDriver.start();
        AlertDialog terms = untilDialog(app, "Terms and Conditions");
        click(app, terms, text(R.string.termsagreement));
        assertEquals(2, app.activity.consentMode);
        assertFalse(terms.isShowing());
        app.untilStartScene();
        assertNotNull(app.activity.analytics);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertEquals("I agree", prefs().getString("consentResult", null));
    }

    // Job 2: a later launch shows the start scene itself, then the rate prompt.
    @Test
    public void laterLaunchShowsStartSceneThenRatePrompt() {
        // Saved feedbackShown false with count 0 and a network is the case that shows the prompt;
        // showing it sets the count to 2.
        AppDriver app = launch(1, false, 0).untilStartScene();
        AlertDialog rate = untilDialog(app, "Rate Sound Meter");
        assertEquals(2, app.activity.alertShownCount);
        assertEquals("alertDialogScene", app.activity.currentSceneName);
        assertEquals("[" + text(0x7f0e005e) + "]", lines(rate).toString());
        assertEquals("Rate now", rate.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", rate.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // "Later" returns to the start scene and keeps count 2 and feedbackShown false, so the
        // prompt is skipped while that count is counted down on later launches.
        press(app, rate, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("startScene", app.activity.currentSceneName);
        assertEquals(2, prefs().getInt("alertShownCount", 0));
        assertFalse(prefs().getBoolean("feedbackShown", true));
    }

    @Test
    public void rateRuleGoesStraightToAdsOrCountsDown() {
        // Feedback given: straight to ads, the count untouched.
        AppDriver app = launch(1, true, 0).untilStartScene();
        // 100 ms after the start scene, no dialog has appeared, so the prompt is not merely late.
        app.pass(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, app.activity.alertShownCount);
        assertEquals("startScene", app.activity.currentSceneName);

        // A count above 0 counts down, and the next launch reads the lower count.
        app = launch(1, false, 1).untilStartScene();
        app.pass(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, app.activity.alertShownCount);
        assertEquals(0, prefs().getInt("alertShownCount", -5));

        // No network counts down too.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app = launch(1, false, 0).untilStartScene();
        app.pass(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Offline, count 0 drops to -1 rather than showing the prompt.
        assertEquals(-1, app.activity.alertShownCount);
    }

    @Test
    public void rateWindowInGameWhenFeatureEnabled() {
        AppDriver app = launch(1, false, 0);
        MainActivity activity = app.activity;
        // Set before the start scene is up, so the prompt is built as an in-game AlertScene on the
        // start scene instead of an AlertDialog.
        activity.reviewWindowEnabled = true;
        app.untilStartScene();
        AlertScene window = null;
        // Keeps the last AlertScene child found; the assertion below fails if there is none.
        for (int i = 0; i < activity.startScene.getChildCount(); i++) {
            if (activity.startScene.getChildByIndex(i) instanceof AlertScene) {
                window = (AlertScene) activity.startScene.getChildByIndex(i);
            }
        }
        assertNotNull(window);
        assertEquals(2, activity.alertShownCount);
        assertEquals("alertDialogScene", activity.currentSceneName);
        assertTrue(AppDriver.texts(window).contains("Later"));
        // The window's last child is tapped; the test expects the window to be detached, the start
        // scene back, count 2 saved, and no AlertDialog created.
        app.tap(window.getChildByIndex(window.getChildCount() - 1));
        assertNull(window.getParent());
        assertEquals("startScene", activity.currentSceneName);
        assertEquals(2, prefs().getInt("alertShownCount", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    // Job 3: the privacy dialog from the menu's fifth icon.
    @Test
    public void privacyDialogWithdrawThenGive() {
        AppDriver app = launch(1, true, 0).untilStartScene();
        MainActivity activity = app.activity;
        // The fifth icon opens the privacy dialog; while it is up, currentSceneName reads
        // alertDialogScene.
        app.tap(activity.startScene.fifthIcon);
        AlertDialog privacy = untilDialog(app, "Privacy");
        assertEquals("alertDialogScene", activity.currentSceneName);
        // With consent mode 1, the status line reads given and the action offered is Withdraw
        // Consent.
        assertEquals(List.of(text(0x7f0e0050), "\nConsent status: given", "\nWithdraw Consent", "\nPrivacy Policy", "EULA"), lines(privacy));
        click(app, privacy, "Privacy Policy");
        // Each link line starts an ACTION_VIEW intent; getNextStartedActivity takes it off the
        // queue, so the EULA check below sees only its own intent.
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://example.com/privacy", policy.getDataString());
        click(app, privacy, "EULA");
        assertEquals("https://example.com/eula", shadowOf(activity).getNextStartedActivity().getDataString());
        press(app, privacy, AlertDialog.BUTTON_POSITIVE);
        assertFalse(privacy.isShowing());
        assertEquals("startScene", activity.currentSceneName);

        app.tap(activity.startScene.fifthIcon);
        // A second tap creates a new dialog object; waiting on identity avoids grabbing the closed
        // first one.
        app.until("a new privacy dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != privacy);
        click(app, ShadowAlertDialog.getLatestAlertDialog(), "Withdraw Consent");
        AlertDialog confirm = untilDialog(app, "Withdraw consent");
        assertEquals("[" + text(0x7f0e00cf) + "]", lines(confirm).toString());
        assertEquals("No", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Confirming the withdrawal sets mode 2 and saves "Consent withdrawn".
        press(app, confirm, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, activity.consentMode);
        assertEquals(2, prefs().getInt("consentMode", 0));
        assertEquals("Consent withdrawn", prefs().getString("consentResult", null));
        assertEquals("startScene", activity.currentSceneName);

        app.tap(activity.startScene.fifthIcon);
        AlertDialog privacy2 = untilDialog(app, "Privacy");
        // With mode 2, the status reads not given and the action becomes Give Consent.
        assertEquals(List.of(text(0x7f0e0050), "\nConsent status: not given", "\nGive Consent", "\nPrivacy Policy", "EULA"), lines(privacy2));
        click(app, privacy2, "Give Consent");
        assertFalse(privacy2.isShowing());
        AlertDialog terms = untilDialog(app, "Terms and Conditions");
        // Reached from the privacy dialog, the terms dialog can be cancelled and has a Cancel
        // button, unlike on a first launch; accepting sets mode 1 again.
        assertTrue(shadowOf(terms).isCancelable());
        assertEquals("Cancel", terms.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(app, terms, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.consentMode);
        assertEquals(1, prefs().getInt("consentMode", 0));
        assertEquals("startScene", activity.currentSceneName);
    }

    // Job 4: consent required with a form: loaded, shown, dismissed, consent obtained.
    @Test
    public void requiredConsentFormObtainsConsent() {
        Z0.a_2.required = true;
        AppDriver app = AppDriver.start();
        MainActivity activity = app.activity;
        app.until("consent", () -> activity.consentMode == 1);
        assertEquals(3, activity.consentInformation.getStatus());
        assertNotNull(activity.consentForm);
        app.untilStartScene();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(activity.analytics);
        assertEquals(1, prefs().getInt("consentMode", 0));
        assertEquals("I accept", prefs().getString("consentResult", null));

        // Consent obtained: the privacy dialog offers the SDK's privacy options instead.
        app.tap(activity.startScene.fifthIcon);
        AlertDialog privacy = untilDialog(app, "Privacy");
        // When consent came from the form, the privacy dialog offers Privacy Options instead of a
        // consent status and a withdraw line.
        assertEquals(List.of(text(0x7f0e0050), "\nPrivacy Options", "\nPrivacy Policy", "EULA"), lines(privacy));
        click(app, privacy, "Privacy Options");
        // Waits until the counter read through Z0.a_2 reaches 1; the privacy dialog stays open
        // meanwhile.
        app.until("the privacy options form", () -> Z0.a_2.a(activity).c().privacyOptionsShown == 1);
        assertTrue(privacy.isShowing());
    }

    @Test
    public void consentFormFailingToLoadGoesToTerms() {
        // When the form fails to load, the test expects status 2, no form, mode still 0, and the
        // non-cancellable terms dialog as the fallback.
        Z0.a_2.required = true;
        Z0.a_2.failLoads = true;
        AppDriver app = AppDriver.start();
        AlertDialog terms = untilDialog(app, "Terms and Conditions");
        assertFalse(shadowOf(terms).isCancelable());
        assertEquals(2, app.activity.consentInformation.getStatus());
        assertNull(app.activity.consentForm);
        assertEquals(0, app.activity.consentMode);
    }

    // Job 5: what one activity saved, the next one reads.
    @Test
    public void preferencesSurviveRestart() {
        // The first activity sets gameMode 2, then "Rate now" opens the store page for the app's
        // own id and saves feedbackShown true.
        AppDriver first = launch(1, false, 0).untilStartScene();
        first.activity.gameMode = 2;
        AlertDialog rate = untilDialog(first, "Rate Sound Meter");
        press(first, rate, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.privanex.soundmeter", shadowOf(first.activity).getNextStartedActivity().getDataString());

        // The second activity is started without launch, so it reads exactly what the first one
        // saved; resetting dialogs first lets the final check see only new dialogs.
        ShadowAlertDialog.reset();
        AppDriver next = AppDriver.start().untilStartScene();
        MainActivity activity = next.activity;
        assertSame(activity.startScene, activity.mEngine.getScene());
        assertEquals(1, activity.consentMode);
        assertEquals(2, activity.gameMode);
        assertTrue(activity.feedbackShown);
        // Count 2 and feedbackShown true come back from storage, and no rate prompt appears within
        // 100 ms.
        assertEquals(2, activity.alertShownCount);
        next.pass(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
