/*
 * Drives the app's start menu under Robolectric and checks which intents each tap starts, which
 * analytics events and tracker hits it records, and which scene the app ends in. Each test seeds
 * the shared "soundmeter" preferences before launch, so consent mode and the feedback flag decide
 * the startup path. A later launch reaches the start scene directly, a missing consent mode brings
 * the terms dialog, and an unset feedback flag brings the native rate dialog or the in-scene
 * review window. Fetched remote config values are set before launch and cleared after each test.
 */
package com.privanex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import scenes.AlertScene;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    static final String STORE = "market://details?id=com.privanex.soundmeter";

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The remote config instance is shared across tests, so fetched values are dropped after each
     * one; otherwise a later test would launch with another test's modes.
     */
    @After
    public void reset() {
        FirebaseRemoteConfig.getInstance().setFetchedValues(null);
    }

    private SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the name must match the file the app uses, or seeded
        // values would not reach it and the checks below would read an empty file.
        return app.getSharedPreferences("soundmeter", 0);
    }

    /** A later launch: consent given earlier, the start scene comes up straight away. */
    private AppDriver later(int consentMode, boolean feedbackShown) {
        // commit writes synchronously, so the values are stored before the activity starts and
        // reads them.
        prefs().edit().putInt("consentMode", consentMode).putBoolean("feedbackShown", feedbackShown).commit();
        AppDriver driver = AppDriver.start().untilStartScene();
        // Returns only once the activity holds its remote config, so tests that set fetched values
        // can then wait for the modes those values give.
        driver.until("remote config", () -> driver.activity.remoteConfig != null);
        driver.pass(100);
        return driver;
    }

    private Intent next(AppDriver driver) {
        // Each call takes the next recorded started intent, so successive calls see successive
        // launches and then null; tests use that null to prove a tap started nothing.
        return shadowOf(driver.activity).getNextStartedActivity();
    }

    private String viewed(AppDriver driver) {
        Intent intent = next(driver);
        // Fails unless the next started intent is a VIEW, then returns its URI string for
        // comparison.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private List<String> firebase() {
        List<String> events = new ArrayList<>();
        // Each logged event becomes "name:action", for example
        // "more_button_clicked:moreButtonMode_=_0", with the action read from the event's
        // parameter bundle.
        FirebaseAnalytics.getInstance(app).loggedEvents.forEach(e -> events.add(e.first + ":" + e.second.getString("action")));
        return events;
    }

    private List<String> tracker() {
        List<String> hits = new ArrayList<>();
        // Tracker hits are flattened to "category:action" so they compare against the same strings
        // as the Firebase events.
        for (Map<String, String> hit : ((MyApplication) app).getTracker(TrackerType.APP_TRACKER).sentHits) {
            hits.add(hit.get("category") + ":" + hit.get("action"));
        }
        return hits;
    }

    private AlertScene reviewWindow(MainActivity activity) {
        // Searches only the current scene's direct children and returns the first AlertScene, or
        // null when no review window is attached, which tests use to prove the window closed.
        IEntity scene = activity.mEngine.getScene();
        for (int i = 0; i < scene.getChildCount(); i++) {
            if (scene.getChildByIndex(i) instanceof AlertScene) {
                return (AlertScene) scene.getChildByIndex(i);
            }
        }
        return null;
    }

    /** Stars 1..5 are children 3..7, the "Later" area child 9. */
    private void choose(AppDriver driver, int child) {
        // By the mapping above, child 5 is the third star, child 6 the fourth and child 7 the
        // fifth.
        driver.tap(reviewWindow(driver.activity).getChildByIndex(child));
    }

    @Test
    public void socialIconsOpenTheirPagesAndShareOffersTheStoreLink() {
        // Consent mode 1 with feedback already given reaches the start scene with no dialog in the
        // way.
        AppDriver driver = later(1, true);
        MainMenuScene menu = driver.activity.startScene;
        // With no matching app installed the first icon opens its web page.
        driver.tap(menu.firstIcon);
        assertEquals("https://www.facebook.com/pages/ExampleStudio/1000000000000001", viewed(driver));
        driver.tap(menu.secondIcon);
        assertEquals("http://instagram.com/examplestudio", viewed(driver));
        // The fourth icon wraps a SEND intent carrying the web store link in a chooser; the null
        // at the end proves nothing else was started.
        driver.tap(menu.fourthIcon);
        Intent chooser = next(driver);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.privanex.soundmeter", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(next(driver));
    }

    @Test
    public void facebookOpensItsAppByVersion() {
        AppDriver driver = later(1, true);
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        // Installing the first icon's app package changes its target: version 3002850 gives the
        // facewebmodal form, while 3002849, one below, falls back to the profile form, so the
        // switch sits at 3002850.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        driver.tap(driver.activity.startScene.firstIcon);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000001", viewed(driver));
        facebook.versionCode = 3002849;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        driver.tap(driver.activity.startScene.firstIcon);
        assertEquals("fb://profile/1000000000000001", viewed(driver));
    }

    @Test
    public void moreGamesLogsItsModeAndOpensTheMoreGamesPage() {
        AppDriver driver = later(1, true);
        driver.tap(driver.activity.startScene.moreGamesButton);
        assertEquals(MainActivity.MORE_GAMES_URL, viewed(driver));
        // With no fetched values the mode is 0, and the same click reaches both Firebase and the
        // tracker.
        assertEquals(List.of("more_button_clicked:moreButtonMode_=_0"), firebase());
        assertEquals(List.of("more_button_clicked:moreButtonMode_=_0"), tracker());
    }

    @Test
    public void moreGamesModeOneOpensTheOtherValue() {
        // Set before launch; mode 1 makes the button open more_button_other_value instead of
        // MORE_GAMES_URL.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Map.of("more_button_mode", 1, "more_button_other_value", "https://example.com/more"));
        AppDriver driver = later(1, true);
        driver.until("the remote mode", () -> driver.activity.moreButtonMode == 1);
        driver.tap(driver.activity.startScene.moreGamesButton);
        assertEquals("https://example.com/more", viewed(driver));
        assertEquals(List.of("more_button_clicked:moreButtonMode_=_1"), firebase());
    }

    @Test
    public void similarAppIconsOpenTheirStorePagesAndLog() {
        AppDriver driver = later(1, true);
        MainMenuScene menu = driver.activity.startScene;
        IEntity[] icons = {menu.similarApp1, menu.similarApp2, menu.similarApp3, menu.similarApp4, menu.similarApp5,
                menu.similarApp6, menu.similarApp7, menu.similarApp8, menu.similarApp9};
        // Icons and package suffixes are paired by index, so similarApp5 opens the
        // fireextinguisher page.
        String[] apps = {"whistle", "airhorn", "hearclipper", "compass", "fireextinguisher", "metaldetector", "pistol", "magicwand", "stungun"};
        for (int i = 0; i < icons.length; i++) {
            driver.tap(icons[i]);
            assertEquals("market://details?id=com.privanex." + apps[i], viewed(driver));
        }
        // Each of the nine taps logs once, in mode 0, to both sinks.
        assertEquals(9, firebase().size());
        assertTrue(firebase().stream().allMatch("direct_button_clicked:directButtonMode_=_0"::equals));
        assertEquals(9, tracker().size());
    }

    @Test
    public void directModeBelowMinusThreeLogsNothing() {
        // Mode -4 still opens the store page but logs to neither sink; setting the field to -3
        // then shows -3 is the lowest mode that logs, and the action carries the negative mode.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Map.of("direct_button_mode", -4));
        AppDriver driver = later(1, true);
        driver.until("the remote mode", () -> driver.activity.directButtonMode == -4);
        driver.tap(driver.activity.startScene.similarApp5);
        assertEquals("market://details?id=com.privanex.fireextinguisher", viewed(driver));
        assertEquals(List.of(), firebase());
        assertEquals(List.of(), tracker());
        driver.activity.directButtonMode = -3;
        driver.tap(driver.activity.startScene.similarApp5);
        assertEquals(List.of("direct_button_clicked:directButtonMode_=_-3"), firebase());
    }

    @Test
    public void storePageFallsBackToTheWebWithoutAStoreApp() {
        AppDriver driver = later(1, true);
        // With activity checking on, Robolectric rejects an intent no activity resolves, so the
        // market intent fails and only the web URL, registered here for a placeholder browser, can
        // resolve; the app has to fall back to it.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.privanex.stungun";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        driver.tap(driver.activity.startScene.similarApp9);
        assertEquals(web, viewed(driver));
    }

    @Test
    public void rateIconOpensTheReviewWindowAndAHighRatingOpensTheStore() {
        AppDriver driver = later(1, true);
        MainActivity activity = driver.activity;
        // The flag is cleared both in storage and in the running activity, so neither the stored
        // nor the in-memory value keeps the window from opening.
        prefs().edit().putBoolean("feedbackShown", false).commit();
        activity.feedbackShown = false;
        driver.tap(activity.startScene.thirdIcon);
        AlertScene window = reviewWindow(activity);
        assertTrue(AppDriver.texts(window).containsAll(List.of("Rate this app", "Later")));
        // Showing the window already stores feedbackShown before any star is chosen.
        assertEquals("alertDialogScene", activity.currentSceneName);
        assertTrue(prefs().getBoolean("feedbackShown", false));
        // Five stars opens the store, removes the window and leaves the options scene name.
        choose(driver, 7);
        assertEquals(STORE, viewed(driver));
        assertNull(reviewWindow(activity));
        assertEquals("optionsScene", activity.currentSceneName);
    }

    @Test
    public void reviewWindowChoicesFollowTheMinimumRating() {
        prefs().edit().putInt("consentMode", 1).commit();
        // Starts without waiting for the start scene so reviewWindowEnabled can be set before
        // startup decides whether to show the window.
        AppDriver driver = AppDriver.start();
        MainActivity activity = driver.activity;
        activity.reviewWindowEnabled = true; // as the remote config's show_my_review_window sets it
        driver.untilStartScene();
        // The startup window with MenuChoiceListener: the backdrop and the menu under it take no choice.
        assertEquals("alertDialogScene", activity.currentSceneName);
        // A press and release on the backdrop at an offset of -350 must leave the window up, and a
        // tap on the more games button beneath must start nothing and log no click.
        driver.touch(reviewWindow(activity).getChildByIndex(0), TouchEvent.ACTION_DOWN, -350);
        driver.touch(reviewWindow(activity).getChildByIndex(0), TouchEvent.ACTION_UP, -350);
        driver.tap(activity.startScene.moreGamesButton);
        assertNull(next(driver));
        assertFalse(tracker().contains("more_button_clicked:moreButtonMode_=_0"));
        // Later closes the window without storing feedback and returns to startScene; the default
        // true in the check makes a missing key fail too, and the count is expected at 2 here.
        choose(driver, 9);
        assertNull(reviewWindow(activity));
        assertNull(next(driver));
        assertEquals("startScene", activity.currentSceneName);
        assertFalse(prefs().getBoolean("feedbackShown", true));
        assertEquals(2, prefs().getInt("alertShownCount", 0));
        // The rate icon's window with IconTextureOpener: below the minimum, then at it.
        driver.tap(activity.startScene.thirdIcon);
        // Three stars is below the minimum: no intent, window closed, options scene name.
        choose(driver, 5);
        assertNull(next(driver));
        assertNull(reviewWindow(activity));
        assertEquals("optionsScene", activity.currentSceneName);
        driver.tap(activity.startScene.thirdIcon);
        // Four stars opens the store, so four is the minimum rating.
        choose(driver, 6);
        assertEquals(STORE, viewed(driver));
    }

    /** A later launch without feedback given: the native rate dialog. */
    private AppDriver rateDialog() {
        prefs().edit().putInt("consentMode", 1).commit();
        AppDriver driver = AppDriver.start().untilStartScene();
        // The dialog need not be up when the start scene is, so the helper waits for
        // ShadowAlertDialog to record it.
        driver.until("the rate dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("alertDialogScene", driver.activity.currentSceneName);
        return driver;
    }

    @Test
    public void nativeRateDialogRateSavesAndOpensTheStore() {
        AppDriver driver = rateDialog();
        MainActivity activity = driver.activity;
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Sound Meter", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing 50 lets the click's work run before preferences and intents are read.
        driver.pass(50);
        assertTrue(prefs().getBoolean("feedbackShown", false));
        assertEquals(2, prefs().getInt("alertShownCount", 0));
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertEquals("startScene", activity.currentSceneName);
    }

    @Test
    public void nativeRateDialogLaterOnlySaves() {
        AppDriver driver = rateDialog();
        MainActivity activity = driver.activity;
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.pass(50);
        // Later stores only the shown count; the default true means the check passes only if false
        // was actually written.
        assertFalse(prefs().getBoolean("feedbackShown", true));
        assertEquals(2, prefs().getInt("alertShownCount", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("startScene", activity.currentSceneName);
    }

    @Test
    public void acceptedTermsStartAnalytics() {
        // No consentMode is seeded, so startup shows the terms dialog; accepting it turns
        // analytics on and the first icon's click then reaches both sinks.
        AppDriver driver = AppDriver.start();
        driver.until("the terms dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.untilStartScene();
        driver.tap(driver.activity.startScene.similarApp1);
        assertEquals(List.of("direct_button_clicked:directButtonMode_=_0"), firebase());
        assertEquals(List.of("direct_button_clicked:directButtonMode_=_0"), tracker());
    }

    @Test
    public void analyticsOnlyInConsentModesOneAndTwo() {
        // Consent mode 3 leaves analytics null, yet the tracker still records the click; a second
        // launch in mode 2 logs to Firebase too, and that list holds one entry since the mode 3
        // launch logged none.
        AppDriver driver = later(3, true);
        assertNull(driver.activity.analytics);
        driver.tap(driver.activity.startScene.moreGamesButton);
        assertEquals(List.of(), firebase());
        assertEquals(List.of("more_button_clicked:moreButtonMode_=_0"), tracker());
        driver = later(2, true);
        driver.tap(driver.activity.startScene.moreGamesButton);
        assertEquals(List.of("more_button_clicked:moreButtonMode_=_0"), firebase());
    }
}
