/*
 * Robolectric tests of the activity's ad behaviour: applying fetched remote-config values, which
 * banner wins and when it hides, the ad shown between scenes, and the exit promo. Each test seeds
 * fetched values and saved preferences through launch, then drives the app with AppDriver until
 * the start scene is up. It then flips static failLoads or required switches, or fields such as
 * lastSceneSwitchTime and launchCount on MainActivity, to choose which path runs. The After method
 * turns the switches back off, because static fields outlive a single test.
 */
package com.privanex.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Runs after every test so the next test starts with no failing loads, no required flag and no
     * leftover fetched values unless it sets them itself.
     */
    @After
    public void reset() {
        FirebaseRemoteConfig.setFetchedValues(null);
        UnityAds.failLoads = false;
        com.yandex.mobile.ads.common.MobileAds.failLoads = false;
        F.a_2.failLoads = false;
        ads.AdOverlay.failLoads = false;
        Z0.a_2.required = false;
    }

    /** A returning user (consent given, feedback asked) with these values fetched: the start scene. */
    private static AppDriver launch(Object... fetched) {
        // The arguments are read as key, value pairs, so launch("show_ad_on_exit", true) yields
        // {show_ad_on_exit=true}; an odd count makes fetched[i + 1] throw, and a non-String key
        // fails the cast.
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < fetched.length; i += 2) {
            values.put((String) fetched[i], fetched[i + 1]);
        }
        FirebaseRemoteConfig.setFetchedValues(values);
        // consentMode 1 with feedbackShown true means neither the terms dialog nor the rate prompt
        // gets in the way of the start scene; commit writes synchronously, so the values are there
        // before the activity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("soundmeter", Context.MODE_PRIVATE).edit()
                .putInt("consentMode", 1).putBoolean("feedbackShown", true).commit();
        return AppDriver.start().untilStartScene();
    }

    /**
     * A down event followed by an up event, matching what a real back press delivers.
     */
    private static void back(MainActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * A banner counts as shown only when it exists, is attached to a parent and is VISIBLE, so
     * waits can begin before the banner object has been created.
     */
    private static boolean shown(View banner) {
        return banner != null && banner.getParent() != null && banner.getVisibility() == View.VISIBLE;
    }

    // ---- 1. Remote config ----

    @Test
    public void fetchedConfigChangesSettingsTurnsExitPromoOnAndRemovesBanners() {
        // Strings, ints and booleans are all mixed in, so each field is checked against a value of
        // its own type.
        AppDriver app = launch("max_ad_content_rating", "PG", "more_button_mode", 1, "direct_button_mode", 2,
                "show_my_review_window", true, "minimum_rating_for_review", 4, "home_interstitial_button_mode", 1,
                "interstitial_period_30000", 60000, "more_button_other_value", "https://example.com/more",
                "show_ad_on_exit", true, "show_banner_for_children", false);
        MainActivity a = app.activity;
        // The fetch is applied asynchronously, so the test waits on one field first; once that
        // reads 1, the remaining fields are asserted straight away.
        app.until("the fetched values", () -> a.moreButtonMode == 1);
        assertEquals("PG", a.maxAdContentRating);
        assertEquals(2, a.directButtonMode);
        assertTrue(a.reviewWindowEnabled);
        assertEquals(4, a.minimumRating);
        assertEquals(1, a.homeInterstitialButtonMode);
        assertEquals(60000, a.interstitialPeriodMs);
        assertEquals("https://example.com/more", a.moreButtonOtherValue);
        assertTrue(a.exitPromoEnabled);
        // Waiting for the overlay and another 300 ms gives banner loading time to run; the test
        // expects that with show_banner_for_children false the container stays empty and no banner
        // is wanted.
        app.until("the overlay loaded", () -> a.homeAdsScene.isReady());
        app.pass(300);
        assertEquals(0, a.adContainer.getChildCount());
        assertNull(a.adBanner);
        assertFalse(a.bannerWanted);
    }

    @Test
    public void periodOutOfRangeIsIgnoredAndTheKeyFollowsTheInterval() {
        // 300001 is rejected and leaves the 30000 default, while the test below shows that 300000
        // is accepted; "x" for an int key leaves moreButtonMode at 0.
        AppDriver app = launch("interstitial_period_30000", 300001, "more_button_mode", "x", "direct_button_mode", 3);
        MainActivity a = app.activity;
        app.until("the fetch", () -> a.directButtonMode == 3);
        assertEquals(30000, a.interstitialPeriodMs);
        assertEquals(0, a.moreButtonMode);
        // Each row is {fetched value, expected period}. The key read is interstitial_period_
        // followed by the current period, so each row writes under the key left by the row before.
        // interstitial_period_30000 = 0 keeps 30000, interstitial_period_30000 = 300000 gives
        // 300000, and interstitial_period_300000 = 45000 gives 45000. The plain
        // interstitial_period of 1000 is present every time and never taken.
        long[][] steps = {{0, 30000}, {300000, 300000}, {45000, 45000}};
        for (long[] step : steps) {
            Map<String, Object> values = new HashMap<>();
            values.put("interstitial_period", 1000);
            values.put("interstitial_period_" + a.interstitialPeriodMs, step[0]);
            FirebaseRemoteConfig.setFetchedValues(values);
            // A new RemoteConfigInitThread reapplies the fetched values; 300 ms lets it finish
            // before the period is checked.
            new RemoteConfigInitThread(a).start();
            app.pass(300);
            assertEquals("period " + step[0], step[1], a.interstitialPeriodMs);
        }
    }

    // ---- 2. Banners ----

    @Test
    public void loadedBannerShowsOnStartSceneAndHidesOnOtherScenes() {
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the banner", () -> shown(a.adBanner));
        // Stamping the last switch as now keeps the interval from having passed, so play goes
        // straight to the options scene with no ad in between.
        a.lastSceneSwitchTime = System.currentTimeMillis();
        app.tap(a.startScene.playButton);
        app.until("the meter chooser", () -> a.mEngine.getScene() == a.optionsScene);
        // The banner still exists on the options scene but is GONE; returning to the start scene
        // makes the same object visible again.
        assertEquals(View.GONE, a.adBanner.getVisibility());
        back(a);
        app.until("the start scene again", () -> a.mEngine.getScene() == a.startScene);
        assertTrue(shown(a.adBanner));
    }

    @Test
    public void failedAdMobBannerFallsToUnityWhichOutranksYandex() {
        // With F.a_2 loads failing, adBanner stays null and the Unity banner is the container's
        // only child.
        F.a_2.failLoads = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the Unity banner", () -> shown(a.unityBanner));
        assertNull(a.adBanner);
        assertEquals(1, a.adContainer.getChildCount());
        // The Yandex banner is forced in while the Unity banner is shown; once it is attached, 100
        // ms lets the ranking apply, leaving Unity visible and Yandex GONE.
        a.createYandexBanner();
        app.until("the Yandex banner", () -> a.yandexBanner != null && a.yandexBanner.getParent() != null);
        app.pass(100);
        assertTrue(shown(a.unityBanner));
        assertEquals(View.GONE, a.yandexBanner.getVisibility());
    }

    @Test
    public void failedAdMobAndUnityBannersFallToYandex() {
        F.a_2.failLoads = true;
        UnityAds.failLoads = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the Yandex banner", () -> shown(a.yandexBanner));
        // The Unity banner's load failed, so it was never attached even though the object exists.
        assertNull(a.unityBanner.getParent());
        // A dialog hides it.
        a.showReviewWindow();
        // A dialog on top hides the banner within about 50 ms.
        app.pass(50);
        assertEquals(View.GONE, a.yandexBanner.getVisibility());
    }

    @Test
    public void adMobBannerOutranksTheOthers() {
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the banner", () -> shown(a.adBanner));
        // Both lower-ranked banners are loaded while adBanner is up; after they attach, adBanner
        // stays visible and both others are GONE.
        a.createUnityBanner();
        a.createYandexBanner();
        app.until("the other banners", () -> a.yandexBanner != null && a.yandexBanner.getParent() != null
                && a.unityBanner != null && a.unityBanner.getParent() != null);
        app.pass(100);
        assertTrue(shown(a.adBanner));
        assertEquals(View.GONE, a.unityBanner.getVisibility());
        assertEquals(View.GONE, a.yandexBanner.getVisibility());
    }

    @Test
    public void withoutConsentToRequestAdsUnityBannerAndNoAppOpen() {
        // With Z0.a_2.required set, the test expects a Unity banner with neither adBanner nor
        // appOpenAd ever created.
        Z0.a_2.required = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the Unity banner", () -> shown(a.unityBanner));
        assertNull(a.adBanner);
        assertNull(a.appOpenAd);
    }

    // ---- 3. Interstitial between scenes ----

    @Test
    public void appOpenAdBetweenScenesThenReturnsToTheRequestedScene() {
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the app-open ad", () -> a.appOpenLoaded);
        assertEquals("T", F.a_2.a());
        Object firstAd = a.appOpenAd;
        // The last switch was 31 s ago, past the 30000 ms default period, so play must pass
        // through the ads scene; launchCount is expected to fall from 3 to 0 once the ad has run.
        a.launchCount = 3;
        a.lastSceneSwitchTime = System.currentTimeMillis() - 31000;
        app.tap(a.startScene.playButton);
        // The switch to the ads scene happens synchronously inside the tap, while its scale
        // animation is still running.
        assertSame(a.homeAdsScene, a.mEngine.getScene());
        assertEquals("loadingInGameScene", a.currentSceneName);
        assertFalse(a.homeAdsScene.scaleModifier.isFinished());
        // After 500 ms the ads scene is still up; the options scene only follows once the ad
        // finishes.
        app.pass(500);
        assertSame(a.homeAdsScene, a.mEngine.getScene());
        app.until("the meter chooser", () -> a.mEngine.getScene() == a.optionsScene);
        assertEquals("optionsScene", a.currentSceneName);
        assertEquals(0, a.launchCount);
        app.until("the next app-open ad", () -> a.appOpenLoaded);
        // Using the first app-open ad triggers loading a different one.
        assertNotSame(firstAd, a.appOpenAd);
        // Before the interval has passed the scene changes at once.
        back(a);
        app.until("the start scene", () -> a.mEngine.getScene() == a.startScene);
        app.tap(a.startScene.playButton);
        app.pass(100);
        assertSame(a.optionsScene, a.mEngine.getScene());
        assertEquals(1, a.launchCount);
    }

    @Test
    public void appOpenOutranksUnity() {
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the app-open ad", () -> a.appOpenLoaded);
        // A Unity interstitial is ready as well; lastSceneSwitchTime 0 makes the interval long
        // past.
        a.loadUnityInterstitial();
        app.until("the Unity ad", () -> a.unityAdReady);
        a.lastSceneSwitchTime = 0;
        app.tap(a.startScene.playButton);
        app.until("the meter chooser", () -> a.mEngine.getScene() == a.optionsScene);
        // unityAdReady is still true after the switch, so the app-open ad was used and the Unity
        // one was kept.
        assertTrue(a.unityAdReady);
    }

    @Test
    public void failedAppOpenFallsToUnityAndFailedUnityToYandex() {
        // The app-open load fails, so the Unity interstitial is the one ready when play is tapped
        // with the interval over.
        F.a_2.failLoads = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the Unity ad", () -> a.unityAdReady);
        assertNull(a.appOpenAd);
        a.lastSceneSwitchTime = 0;
        a.launchCount = 2;
        app.tap(a.startScene.playButton);
        assertEquals("loadingInGameScene", a.currentSceneName);
        // The next Unity ad fails to load: a Yandex one follows.
        UnityAds.failLoads = true;
        app.until("the meter chooser", () -> a.mEngine.getScene() == a.optionsScene);
        assertEquals(0, a.launchCount);
        app.until("the next ad, from Yandex", () -> a.interstitialAd != null);
        assertFalse(a.unityAdReady);
    }

    @Test
    public void failedAppOpenAndUnityFallToYandexInterstitialBeforeTheMeter() {
        F.a_2.failLoads = true;
        UnityAds.failLoads = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the Yandex ad", () -> a.interstitialAd != null);
        Object firstAd = a.interstitialAd;
        // Stamped as now, this play tap skips the ad; clearing the stamp afterwards makes the tile
        // tap below go through the Yandex interstitial.
        a.lastSceneSwitchTime = System.currentTimeMillis();
        app.tap(a.startScene.playButton);
        app.until("the meter chooser", () -> a.mEngine.getScene() == a.optionsScene);
        a.lastSceneSwitchTime = 0;
        app.tap(tile(a, 1));
        assertEquals("loadingInGameScene", a.currentSceneName);
        app.until("the second meter", () -> a.mEngine.getScene() == a.vuMeterScene);
        // The meter scene reports gameScene, while the ad on the way reported loadingInGameScene.
        assertEquals("gameScene", a.currentSceneName);
        app.until("the next Yandex ad", () -> a.interstitialAd != null);
        assertNotSame(firstAd, a.interstitialAd);
    }

    @Test
    public void withNoAdAtAllTheOverlayShowsAndTheSceneChangesAtOnce() {
        // With all three ad sources failing, the overlay still shows; play then switches at once
        // and launchCount counts up to 1 instead of being reset.
        F.a_2.failLoads = true;
        UnityAds.failLoads = true;
        com.yandex.mobile.ads.common.MobileAds.failLoads = true;
        AppDriver app = launch();
        MainActivity a = app.activity;
        app.until("the home overlay", () -> a.homeAdsScene.overlay.isShowing());
        app.pass(300);
        a.lastSceneSwitchTime = 0;
        app.tap(a.startScene.playButton);
        assertSame(a.optionsScene, a.mEngine.getScene());
        assertEquals(1, a.launchCount);
    }

    /**
     * Scans only the options scene's direct children and returns the first LevelTile with the
     * given tileIndex; with none, it throws so the test fails naming the index.
     */
    private static LevelTile tile(MainActivity a, int index) {
        for (int i = 0; i < a.optionsScene.getChildCount(); i++) {
            if (a.optionsScene.getChildByIndex(i) instanceof LevelTile && ((LevelTile) a.optionsScene.getChildByIndex(i)).tileIndex == index) {
                return (LevelTile) a.optionsScene.getChildByIndex(i);
            }
        }
        throw new AssertionError("no tile " + index);
    }

    // ---- 4. Exit promo ----

    @Test
    public void backKeyShowsExitPromoAndClosingItFinishes() {
        // With the exit promo on, back on the start scene shows the ads scene as promoScene rather
        // than finishing; only closing the overlay makes the activity finish.
        AppDriver app = launch("show_ad_on_exit", true);
        MainActivity a = app.activity;
        app.until("the overlay loaded", () -> a.homeAdsScene.isReady());
        back(a);
        assertSame(a.homeAdsScene, a.mEngine.getScene());
        assertEquals("promoScene", a.currentSceneName);
        assertTrue(a.homeAdsScene.overlay.isVisible());
        assertFalse(a.isFinishing());
        a.homeAdsScene.overlay.onCloseClicked();
        app.until("the activity finishing", a::isFinishing);
    }

    @Test
    public void backKeyWithoutExitPromoFinishesAtOnce() {
        // With no fetched values, the exit promo stays off and back finishes the activity during
        // the call itself.
        AppDriver app = launch();
        back(app.activity);
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void backKeyOnTheExitPromoFinishes() {
        // A second back while the promo is showing finishes without waiting for the close button.
        AppDriver app = launch("show_ad_on_exit", true);
        MainActivity a = app.activity;
        app.until("the overlay loaded", () -> a.homeAdsScene.isReady());
        back(a);
        assertEquals("promoScene", a.currentSceneName);
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void exitPromoWhoseOverlayFailedToLoadFinishesAtOnce() {
        // The promo is enabled but its overlay never loaded; exitPromoEnabled turning true shows
        // the fetch was applied, and after 200 ms back still finishes at once.
        ads.AdOverlay.failLoads = true;
        AppDriver app = launch("show_ad_on_exit", true);
        MainActivity a = app.activity;
        app.until("the exit promo", () -> a.exitPromoEnabled);
        app.pass(200);
        back(a);
        assertTrue(a.isFinishing());
    }
}
