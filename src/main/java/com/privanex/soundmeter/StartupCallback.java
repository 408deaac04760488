/*
 * Runs two startup paths for MainActivity. When Yandex Mobile Ads finishes initialising, it
 * creates the Yandex interstitial and banner that were requested earlier or are wanted while
 * Yandex is the selected network. When the startup timer fires, it removes its own handler, checks
 * permission, loads preferences, fills pendingList with seventeen colours, loads resources, builds
 * the scenes and starts recording if allowed. It then either hands off to a MonitorThread or shows
 * the start scene and chooses between ads, an alert scene and a polling thread.
 */
package com.privanex.soundmeter;

import com.yandex.mobile.ads.common.InitializationListener;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.color.Color;

import scenes.AlertScene;

final class StartupCallback implements ITimerCallback, InitializationListener {
    final MainActivity activity;
    public StartupCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationCompleted() {
        MainActivity mainActivity = this.activity;
        // ensureListener runs before either ad is created.
        mainActivity.ensureListener();

        // && binds tighter than ||, so an explicit request creates the ad on its own; otherwise
        // yandexSelected and interstitialWanted must both be true.
        if (mainActivity.yandexInterstitialRequested || mainActivity.yandexSelected && mainActivity.interstitialWanted) {
            mainActivity.createYandexInterstitial();
        }

        if (mainActivity.yandexBannerRequested || mainActivity.yandexSelected && mainActivity.bannerWanted) {
            mainActivity.createYandexBanner();
        }
    }

    @Override
    public final void onTimePassed(TimerHandler timerHandler) {
        MainActivity mainActivity = this.activity;
        // Unregistering first makes the timer fire only once.
        mainActivity.mEngine.unregisterUpdateHandler(timerHandler);
        mainActivity.checkMicrophonePermission();
        mainActivity.loadPreferences();
        // The manager is set before createScenes runs, so the scenes built there, which hand it to
        // their sprites, find it set.
        mainActivity.vertexBufferManager = mainActivity.getVertexBufferObjectManager();
        // Colours mix float literals with parseHexColorComponent on two-digit hex strings; the
        // order of the adds below fixes each colour's index in pendingList.
        Color color4 = new Color(1.0f, 0.0f, 0.54f);
        Color color5 = new Color(1.0f, 0.0f, 1.0f);
        Color color6 = new Color(0.63f, 0.0f, 1.0f);
        Color color7 = new Color(0.13f, 0.57f, 1.0f);
        Color color8 = new Color(MainActivity.parseHexColorComponent("da"), MainActivity.parseHexColorComponent("ff"), MainActivity.parseHexColorComponent("33"));
        Color color9 = new Color(0.0f, 1.0f, 0.42f);
        Color color10 = new Color(MainActivity.parseHexColorComponent("00"), MainActivity.parseHexColorComponent("b4"), MainActivity.parseHexColorComponent("ff"));
        Color color11 = new Color(1.0f, 1.0f, 0.0f);
        Color color12 = new Color(1.0f, 0.37f, 0.0f);
        Color color13 = new Color(1.0f, 0.0f, 0.26f);
        Color color14 = new Color(0.0f, 1.0f, 1.0f);
        Color color15 = new Color(MainActivity.parseHexColorComponent("c4"), MainActivity.parseHexColorComponent("43"), MainActivity.parseHexColorComponent("e4"));
        Color color16 = new Color(MainActivity.parseHexColorComponent("ff"), MainActivity.parseHexColorComponent("9b"), MainActivity.parseHexColorComponent("19"));
        Color color17 = new Color(MainActivity.parseHexColorComponent("96"), MainActivity.parseHexColorComponent("ff"), MainActivity.parseHexColorComponent("00"));
        Color color18 = new Color(MainActivity.parseHexColorComponent("09"), MainActivity.parseHexColorComponent("c8"), MainActivity.parseHexColorComponent("00"));
        Color color19 = new Color(MainActivity.parseHexColorComponent("dd"), MainActivity.parseHexColorComponent("dd"), MainActivity.parseHexColorComponent("dd"));
        Color color20 = new Color(MainActivity.parseHexColorComponent("55"), MainActivity.parseHexColorComponent("55"), MainActivity.parseHexColorComponent("55"));
        mainActivity.pendingList.add(color4);
        mainActivity.pendingList.add(color5);
        mainActivity.pendingList.add(color6);
        mainActivity.pendingList.add(color7);
        mainActivity.pendingList.add(color8);
        mainActivity.pendingList.add(color9);
        mainActivity.pendingList.add(color10);
        mainActivity.pendingList.add(color11);
        mainActivity.pendingList.add(color12);
        mainActivity.pendingList.add(color13);
        mainActivity.pendingList.add(color14);
        mainActivity.pendingList.add(color15);
        mainActivity.pendingList.add(color16);
        mainActivity.pendingList.add(color17);
        mainActivity.pendingList.add(color18);
        mainActivity.pendingList.add(color19);
        mainActivity.pendingList.add(color20);
        // The logged size is 17 plus whatever pendingList held before this call.
        MainActivity.logDebug("COLORS SIZE" + Integer.toString(mainActivity.pendingList.size()));
        mainActivity.loadResources();
        mainActivity.createScenes();

        // The recorder starts only if microphonePermitted is true at this point.
        if (mainActivity.microphonePermitted) {
            mainActivity.startRecorder();
        }
        // Any of three cases hands control to a MonitorThread: consentMode 0, a game already
        // started, or consent information that is present but not complete; null
        // consentInformation on its own does not.
        if (mainActivity.consentMode == 0 || mainActivity.gameStarted || (mainActivity.consentInformation != null && !mainActivity.consentInformation.isComplete())) {
            new MonitorThread(this, 0).start();
        }
        else {
            // The scene switch, the name and the refresh come before any ad or prompt, so those
            // are shown over the start scene.
            mainActivity.mEngine.setScene(mainActivity.startScene);
            mainActivity.currentSceneName = "startScene";
            mainActivity.refreshScene();

            // Once feedbackShown is set, the prompt is skipped on every launch and ads are shown
            // directly.
            if (mainActivity.feedbackShown) {
                mainActivity.showAdsByPriority();
            } else if (mainActivity.alertShownCount > 0 || !mainActivity.isNetworkAvailable()) {
                mainActivity.alertShownCount--;
                mainActivity.savePreferences();
                mainActivity.showAdsByPriority();
            } else {
                MainActivity.logReviewPrompt(mainActivity);
                if (mainActivity.reviewWindowEnabled) {
                    // Setting the count to 2 before the prompt appears means the next two online
                    // launches skip it.
                    mainActivity.alertShownCount = 2;
                    mainActivity.hideBanners();
                    mainActivity.currentSceneName = "alertDialogScene";
                    // The alert scene is attached as a child of the engine's current scene, the
                    // start scene set above, and receives minimumRating and a MenuChoiceListener
                    // bound to this callback.
                    AlertScene alertScene = new AlertScene(mainActivity.activity, mainActivity.titleFont, mainActivity.rectangleRegion, mainActivity.mEngine.getScene(), mainActivity.minimumRating, new MenuChoiceListener(this));
                    mainActivity.mEngine.getScene().attachChild(alertScene);

                } else {
                    // When the window flag is off, a DialogPollThread takes over and nothing is
                    // shown from here.
                    new DialogPollThread(this).start();
                }

            }
        }
    }
}
