/*
 * Runs the sound meter as an AndEngine game activity and keeps consent, analytics and ads around
 * its scenes. onCreate adds a bottom-anchored ad container and asks the consent SDK for an update.
 * onCreateResources keeps the engine callback so finishSceneLoad can end resource loading later,
 * and onCreateScene shows the loading scene and starts a one-second timer with StartupCallback.
 * Scene state is the string currentSceneName, which onKeyDown, restoreScene, refreshAdsIfReady,
 * showInterstitialAd and AppOpenAdCallbacks compare by exact value. The listener and runnable
 * classes of the package read and write the fields directly, so the ad flags and scene fields are
 * shared state.
 */
package com.privanex.soundmeter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

import appopen.AdRequest2;
import loading.LoadResult;
import scenes.AlertScene;

/**
 * The sound meter's activity: loads the engine's resources, shows the loading scene, then the
 * start scene, the meter chooser and the two meters, and runs consent, analytics, remote config
 * and ads around them.
 */
public class MainActivity extends BaseGameActivity {

    /**
     * Camera size in world units; RatioResolutionPolicy keeps this 480 by 800 aspect ratio on
     * every screen, and scene coordinates such as titleY are measured in it.
     */
    static final int CAMERA_WIDTH = 480;
    static final int CAMERA_HEIGHT = 800;
    /**
     * SharedPreferences file shared by loadPreferences, savePreferences and saveConsentResult;
     * changing it would make stored consent and modes unreadable to the new name.
     */
    static final String PREFERENCES = "soundmeter";
    static final String MORE_GAMES_URL = "https://play.google.com/store/apps/developer?id=Privanex";
    static final String BANNER_UNIT_ID = "banner-main";
    static final String APP_OPEN_UNIT_ID = "app-open-main";
    static final String UNITY_GAME_ID = "1000000";
    static final String UNITY_BANNER_ID = "banner";
    static final String UNITY_INTERSTITIAL_ID = "video";
    static final String YANDEX_BANNER_ID = "R-M-BANNER-1";
    static final String YANDEX_INTERSTITIAL_ID = "R-M-INTERSTITIAL-1";
    /**
     * Request code that onRequestPermissionsResult matches before it treats a result as the
     * microphone answer.
     */
    static final int MICROPHONE_REQUEST = 1;

    // Self references: the activity and its context, read by the scenes and the runnables.
    MainActivity activity = this;
    MainActivity context = this;

    // Engine and assets
    VertexBufferObjectManager vertexBufferObjectManager;
    VertexBufferObjectManager vertexBufferManager;
    Font titleFont;
    Font digitalFont;
    Font digitalSmallFont;
    TextureRegion facebookRegion, instagramRegion, rateRegion, infoRegion, whistleRegion, hearClipperRegion, airhornRegion;
    TextureRegion compassRegion, bodyRegion, homeRegion, fireExtinguisherRegion, metalDetectorRegion, stunGunRegion, pistolRegion;
    TextureRegion magicWandRegion, shareRegion, microphoneRegion, rectangleRegion, modeButtonRegion, keyRegion, slideRegion;
    TiledTextureRegion lockTiles;
    TiledTextureRegion tileTexture;
    Sound keySound;
    Sound unlockSound;
    EaseCubicOut easeOut;
    EaseCubicOut transitionEffect;
    // Where the meter chooser starts its slide in from: one screen width to the right.
    float slideInOffset = CAMERA_WIDTH;
    // The y of the start scene's title.
    float titleY = 150f;
    ArrayList<Color> pendingList = new ArrayList<>();
    IGameInterface.OnCreateResourcesCallback resourcesCallback;

    // Scenes and meters
    LoadingScene loadingScene;
    MainMenuScene startScene;
    LevelSelectScene optionsScene;
    MeterScene meterScene;
    VuMeterScene vuMeterScene;
    PopupScene homeAdsScene;
    /**
     * Compared with equals against the exact strings used in this class and in AppOpenAdCallbacks,
     * so a renamed value silently stops back-key, ad and restore handling.
     */
    String currentSceneName = "loadingScene";
    /**
     * Read only when restoreScene runs; "gameScene" and "optionsScene" are recognised, and every
     * other value falls back to the start scene.
     */
    String requestedSceneName = "startScene";
    /**
     * 0 selects MeterScene in restoreScene; any other value selects VuMeterScene.
     */
    int currentSceneIndex;
    /**
     * Column count passed to loadTiles for gfx/meters.png, so it must match the number of tiles in
     * that image.
     */
    int sceneCount = 2;
    int gameMode;
    ArrayList<Integer> levelHistory = new ArrayList<>();
    AudioRecorder audioRecorder;
    boolean microphonePermitted;
    boolean dialogShown;

    // Start and consent
    int consentMode;
    boolean feedbackShown;
    int alertShownCount;
    /**
     * Its b() is compared with 2 before a form is loaded and with 3 for consent given; a() picks
     * the banner network in createBannerAd.
     */
    h1.b_2 consentInformation;
    h1.d_2 consentForm;
    boolean consentInfoUpdated;
    boolean consentInfoFailed;
    boolean offline;
    boolean gameStarted;
    boolean appOpenAdLoaded;

    // Menu, rate and analytics
    boolean reviewWindowEnabled;
    /**
     * Passed to AlertScene; per MenuChoiceCallback, a rating at or above it gives choice 0 and a
     * lower one choice 1.
     */
    int minimumRating = 4;
    boolean askForFeedback;
    FirebaseAnalytics analytics;

    // Remote config and ads
    FirebaseRemoteConfig remoteConfig;
    String maxAdContentRating = "T";
    /**
     * tryStartGameScene needs strictly more than this many milliseconds since lastSceneSwitchTime
     * before it routes through an ad.
     */
    long interstitialPeriodMs = 30000;
    long lastSceneSwitchTime;
    /**
     * Incremented for each scene switch that skips the ad and zeroed by AppOpenAdCallbacks when
     * the app-open ad closes or is shown.
     */
    int launchCount;
    int moreButtonMode;
    int directButtonMode;
    String moreButtonOtherValue = "";
    int homeInterstitialButtonMode;
    int homeInterstitialOfflineMode;
    int homeBannerOfflineMode;
    boolean exitPromoEnabled;
    i0.u_2 homeBanner;
    F.g_2 adBanner;
    BannerView unityBanner;
    BannerAdView yandexBanner;
    ViewGroup adContainer;
    AdRequest2 appOpenAd;
    /**
     * Separate from appOpenAdLoaded: this one gates showing in tryStartGameScene and
     * showPendingAd, while the other is what EngineWaitThread waits for with adBannerLoaded.
     */
    boolean appOpenLoaded;
    InterstitialAd interstitialAd;
    InterstitialAdLoader interstitialLoader;
    boolean unityAdReady;
    boolean unityInitStarted;
    /**
     * Unity requests check this; while it is false they call startUnityAds and return without
     * loading.
     */
    boolean adsInitialized;
    boolean adsInitPending;
    boolean interstitialRequested;
    boolean adBannerLoaded;
    /**
     * Set by ensureListener; until then Yandex requests only start the SDK and record themselves
     * in the two requested flags.
     */
    boolean yandexSelected;
    boolean interstitialWanted = true;
    /**
     * Cleared by removeBannerGlobally, after which every banner create method returns at once.
     */
    boolean bannerWanted = true;
    boolean yandexInterstitialRequested;
    boolean yandexBannerRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout container = new LinearLayout(this);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // MATCH_PARENT width, WRAP_CONTENT height and Gravity.BOTTOM pin the row to the bottom of
        // the engine view, and the CENTER_HORIZONTAL gravity set above centres each banner added
        // to it.
        addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adContainer = container;
        // The consent information's answer is what MonitorThread waits for.
        offline = !isNetworkAvailable();
        consentInformation = Z0.a_2.a(this).b();
        // The lambdas only set flags, so the waiting code polls consentInfoUpdated and
        // consentInfoFailed instead of being called back.
        consentInformation.c(this, () -> consentInfoUpdated = true, error -> consentInfoFailed = true);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument asks for full screen; PORTRAIT_FIXED matches the taller-than-wide
        // camera.
        EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // The engine's sound manager, which loadResources uses for key.wav and unlock.wav, depends
        // on sound being enabled here.
        options.getAudioOptions().setNeedsSound(true);
        return options;
    }

    /**
     * Loads what the loading scene needs; the plain rectangle's load ends this step.
     */
    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback callback) throws IOException {
        // The callback is stored instead of called so resource loading stays open until
        // finishSceneLoad ends it.
        resourcesCallback = callback;
        vertexBufferObjectManager = getVertexBufferObjectManager();
        easeOut = EaseCubicOut.getInstance();
        transitionEffect = easeOut;
        titleFont = createFont(Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64);
        RectangleAssetOpener rectangle = new RectangleAssetOpener(this);
        rectangleRegion = loadRegion(rectangle);
        rectangle.onSceneLoaded(new LoadResult(rectangleRegion));
    }

    /**
     * Clearing the field before calling makes any second call a no-op, so
     * onCreateResourcesFinished reaches the engine at most once.
     */
    static void finishSceneLoad(MainActivity a) {
        IGameInterface.OnCreateResourcesCallback callback = a.resourcesCallback;
        a.resourcesCallback = null;
        if (callback != null) {
            callback.onCreateResourcesFinished();
        }
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback callback) {
        loadingScene = new LoadingScene(this);
        currentSceneName = "loadingScene";
        // The timer fires one second after the loading scene is handed to the engine, giving it
        // time on screen before StartupCallback runs.
        mEngine.registerUpdateHandler(new TimerHandler(1.0f, new StartupCallback(this)));
        callback.onCreateSceneFinished(loadingScene);
    }

    @Override
    public void onPopulateScene(Scene scene, IGameInterface.OnPopulateSceneCallback callback) {
        callback.onPopulateSceneFinished();
    }

    Font createFont(Typeface typeface, float size) {
        // Each font gets its own 512 by 512 antialiased white atlas; the 100-point font used for
        // digits shares that size with the 32-point one.
        Font font = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, typeface, size, true, android.graphics.Color.WHITE);
        font.load();
        return font;
    }

    BitmapTexture loadTexture(IInputStreamOpener opener) throws IOException {
        BitmapTexture texture = new BitmapTexture(getTextureManager(), opener);
        texture.load();
        return texture;
    }

    TextureRegion loadRegion(IInputStreamOpener opener) throws IOException {
        return TextureRegionFactory.extractFromTexture(loadTexture(opener));
    }

    TiledTextureRegion loadTiles(String asset, int columns) throws IOException {
        // Cuts the image into columns tiles in one row; lock.png has two, which KeySlider switches
        // between as tile index 0 and 1.
        return TextureRegionFactory.extractTiledFromTexture(loadTexture(() -> getAssets().open(asset)), columns, 1);
    }

    /**
     * Loads the fonts, textures and sounds of every scene after the loading scene.
     */
    void loadResources() {
        digitalFont = createFont(Typeface.MONOSPACE, 100);
        digitalSmallFont = createFont(Typeface.MONOSPACE, 32);
        // The first IOException ends the whole block, so every region and sound after the failing
        // one stays null while the earlier ones are kept.
        try {
            facebookRegion = loadRegion(new AirhornFbLogoOpener(this, 1));
            instagramRegion = loadRegion(new ImageStreamOpener(this, 1));
            rateRegion = loadRegion(new IconTextureOpener(this, 1));
            infoRegion = loadRegion(new BodyTextureOpener(this, 1));
            whistleRegion = loadRegion(new IconTextureOpener(this, 0));
            hearClipperRegion = loadRegion(new HearClipperCompassOpener(this, 0));
            airhornRegion = loadRegion(new AirhornFbLogoOpener(this, 0));
            compassRegion = loadRegion(new HearClipperCompassOpener(this, 1));
            bodyRegion = loadRegion(new BodyTextureOpener(this, 0));
            homeRegion = loadRegion(new HomeExtinguisherImageOpener(this, 0));
            fireExtinguisherRegion = loadRegion(new HomeExtinguisherImageOpener(this, 1));
            metalDetectorRegion = loadRegion(new MetalDetectorImageOpener(this));
            stunGunRegion = loadRegion(new StunGunImageOpener(this));
            pistolRegion = loadRegion(new PistolWandImageOpener(this, 0));
            magicWandRegion = loadRegion(new PistolWandImageOpener(this, 1));
            shareRegion = loadRegion(new ShareImageOpener(this));
            microphoneRegion = loadRegion(new MicrophoneImageOpener(this));
            modeButtonRegion = loadRegion(new ModeButtonAssetOpener(this));
            keyRegion = loadRegion(new AssetStreamOpener(this, 0));
            slideRegion = loadRegion(new ImageStreamOpener(this, 0));
            lockTiles = loadTiles("gfx/lock.png", 2);
            tileTexture = loadTiles("gfx/meters.png", sceneCount);
            // The base path is prefixed to the later asset names, so the sounds load from
            // sfx/key.wav and sfx/unlock.wav.
            SoundFactory.setAssetBasePath("sfx/");
            keySound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "key.wav");
            unlockSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "unlock.wav");
        } catch (IOException e) {
            Debug.e(e);
        }
    }

    void createScenes() {
        startScene = new MainMenuScene(this);
        optionsScene = new LevelSelectScene(this);
        meterScene = new MeterScene(this);
        vuMeterScene = new VuMeterScene(this);
        homeAdsScene = new PopupScene(this);
    }

    /**
     * The start scene came up straight from startup: start analytics, remote config and ads,
     * which the first launch starts once the terms are accepted.
     */
    void refreshScene() {
        // gameStarted is set before the start-scene timestamp and the delayed thread, so code
        // reading it already sees the game as started.
        gameStarted = true;
        onStartSceneShown();
        new DelayedUiThread(this).start();
    }

    /**
     * One colour channel from two hex digits: "4e" gives 0x4e / 255.
     */
    static float parseHexColorComponent(String hex) {
        // "ff" gives 255 / 255 = 1.0 and "00" gives 0.0; a string that is not hex throws
        // NumberFormatException.
        return Integer.parseInt(hex, 16) / 255f;
    }

    static void logDebug(String message) {
        Log.d("MYLOG", message);
    }

    // ---- Start and consent ----

    void loadPreferences() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Defaults apply on a first run, so a fresh install has consentMode 0 and is treated as a
        // new user.
        consentMode = preferences.getInt("consentMode", 0);
        gameMode = preferences.getInt("gameMode", 0);
        feedbackShown = preferences.getBoolean("feedbackShown", false);
        alertShownCount = preferences.getInt("alertShownCount", 0);
    }

    void savePreferences() {
        // apply writes in the background; the fields themselves remain what the running code
        // reads.
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt("consentMode", consentMode)
                .putInt("gameMode", gameMode)
                .putBoolean("feedbackShown", feedbackShown)
                .putInt("alertShownCount", alertShownCount)
                .apply();
    }

    /**
     * Records the user's consent choice with the time it was made.
     */
    void saveConsentResult(String result) {
        // consentTime is wall-clock milliseconds since the epoch, stored in the same edit as the
        // result.
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("consentResult", result)
                .putLong("consentTime", System.currentTimeMillis())
                .apply();
    }

    /**
     * Analytics, remote config and ads after 70 ms; the start scene once the first ads have
     * loaded, after 5 s at the latest.
     */
    void startBackgroundTasks() {
        gameStarted = true;
        new DelayedUiThread(this).start();
        new EngineWaitThread(this).start();
    }

    /**
     * Asks the consent SDK again; ConsentInfoUpdateListener then loads its form or goes on without
     * it.
     */
    static void requestConsentInfo(MainActivity a) {
        // ConsentFormErrorListener serves as the failure listener here too, so a failed update
        // also ends in continueWithoutConsentForm.
        a.consentInformation.c(a, new ConsentInfoUpdateListener(a), new ConsentFormErrorListener(a));
    }

    void prepareConsentFormLoad() {
        // Marking the scene as alertDialogScene makes refreshAdsIfReady skip showing banners while
        // the form is up.
        dialogShown = true;
        hideBanners();
        currentSceneName = "alertDialogScene";
    }

    void onConsentFormLoaded() {
        // consentForm is stored by ConsentFormLoadedListener just before this call; called with no
        // form it would throw a NullPointerException.
        consentForm.a(this, new ConsentFormDismissListener(this));
    }

    /**
     * The consent form was closed: consent given takes ConsentObtainedListener's path; otherwise
     * the ads that need no consent start and the start scene comes up.
     */
    void onConsentFormDismissed() {
        dialogShown = false;
        // Status 3 is the same value ConsentObtainedListener checks, so that listener always takes
        // its consent-given branch from here.
        if (consentInformation.b() == 3) {
            new ConsentObtainedListener(this).a();
        } else {
            new UiDispatchThread(this, 0).start();
            new EngineWaitThread(this).start();
        }
    }

    /**
     * No consent form: a new user gets the terms, a returning one goes on.
     */
    void continueWithoutConsentForm() {
        dialogShown = false;
        // For a new user the terms dialog decides; its AgreeClickListener then stores mode 2 and
        // calls startBackgroundTasks.
        if (consentMode == 0) {
            new TermsDialog(this).show2();
        } else {
            startBackgroundTasks();
        }
    }

    void onStartSceneShown() {
        lastSceneSwitchTime = System.currentTimeMillis();
    }

    /**
     * Hides the banners while a dialog or another scene is up.
     */
    void hideBanners() {
        runOnUiThread(new HideViewsRunnable(this));
    }

    static void logReviewPrompt(MainActivity a) {
        // Logs one event whose action tells which prompt was used, the in-game window or the
        // native dialog.
        a.logAnalyticsEvent("review_prompt", a.reviewWindowEnabled ? "in_game_window" : "native_dialog");
    }

    boolean isNetworkAvailable() {
        // A missing ConnectivityManager or no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ---- Scenes and meters ----

    /**
     * Shows the requested scene, through the in-game loading scene and an interstitial when the
     * interval has passed since the last one and an ad is ready.
     */
    void tryStartGameScene() {
        long now = System.currentTimeMillis();
        // && binds tighter than ||, so this reads (appOpenAd set and loaded) or Unity ready or a
        // Yandex interstitial present, the same order showPendingAd uses.
        boolean adReady = appOpenAd != null && appOpenLoaded || unityAdReady || interstitialAd != null;
        // Example: lastSceneSwitchTime 100000 and now 131000 gives 31000 > 30000, so with a ready
        // ad the ads scene is shown; at exactly 30000 the scene switches directly.
        if (now - lastSceneSwitchTime > interstitialPeriodMs && adReady && homeAdsScene != null) {
            mEngine.setScene(homeAdsScene);
            currentSceneName = "loadingInGameScene";
            homeAdsScene.restartAnimation();
            // The thread gets the same timestamp used for the check above.
            new StartupDelayThread(this, now).start();
        } else {
            launchCount++;
            restoreScene();
        }
    }

    /**
     * Shows requestedSceneName: the meter chooser, the meter of currentSceneIndex, or the start
     * scene.
     */
    void restoreScene() {
        // The switch is posted to the UI thread, so callers from timers or ad callbacks return
        // before the scene has changed.
        runOnUiThread(() -> {
            if ("gameScene".equals(requestedSceneName)) {
                // A new meter on each visit: its constructor starts the level history over.
                MeterBaseScene meter;
                if (currentSceneIndex == 0) {
                    // Assigning the field as well keeps onRequestPermissionsResult pointed at the
                    // meter currently on screen.
                    meter = meterScene = new MeterScene(this);
                } else {
                    meter = vuMeterScene = new VuMeterScene(this);
                }
                // onReady runs before setScene, so the meter is prepared before its first frame.
                meter.onReady();
                mEngine.setScene(meter);
                currentSceneName = "gameScene";
            } else if ("optionsScene".equals(requestedSceneName)) {
                mEngine.setScene(optionsScene);
                optionsScene.applyTransition(transitionEffect);
                currentSceneName = "optionsScene";
            } else {
                showStartScene();
            }
        });
    }

    void showStartScene() {
        startScene.applyTransition(transitionEffect);
        mEngine.setScene(startScene);
        currentSceneName = "startScene";
        // Each return to the start scene redoes the banner choice.
        showAdsByPriority();
    }

    /**
     * The key was dragged onto the lock: the meter is left for the start scene.
     */
    void onSlideConfirmed() {
        showStartScene();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before startScene exists the back key keeps its default behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK || startScene == null) {
            return super.onKeyDown(keyCode, event);
        }
        if ("startScene".equals(currentSceneName)) {
            // The promo is shown only when enableExitPromo has run and homeAdsScene reports ready;
            // otherwise back on the start scene closes the activity.
            if (exitPromoEnabled && homeAdsScene.isReady()) {
                hideBanners();
                mEngine.setScene(homeAdsScene);
                currentSceneName = "promoScene";
                homeAdsScene.overlay.show();
            } else {
                finish();
            }
        } else if ("promoScene".equals(currentSceneName)) {
            finish();
        } else {
            // Any other scene, including a meter or the review window, goes back to the start
            // scene.
            showStartScene();
        }
        // Returning true keeps the system from also handling this back press.
        return true;
    }

    /**
     * Reads the microphone permission, and reopens the recorder when it is granted.
     */
    void checkMicrophonePermission() {
        // A granted permission opens the recorder at once; a denied one leaves audioRecorder as it
        // was.
        microphonePermitted = checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (microphonePermitted) {
            startRecorder();
        }
    }

    void requestMicrophonePermission() {
        // The answer arrives in onRequestPermissionsResult with request code 1.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, MICROPHONE_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; only the first entry is checked
        // because only one permission is asked for.
        if (requestCode == MICROPHONE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            microphonePermitted = true;
            startRecorder();
            // The meters' microphone buttons leave the screen.
            if (meterScene != null) {
                // 8000 lies far below the 800-unit camera height, so the buttons are out of view;
                // the one null check covers both meters because createScenes builds them together.
                meterScene.microphoneButton.setY(8000f);
                vuMeterScene.microphoneButton.setY(8000f);
            }
        }
    }

    void startRecorder() {
        // At most one recorder exists; repeated calls while it is open do nothing.
        if (audioRecorder == null) {
            try {
                audioRecorder = new AudioRecorder();
            } catch (RuntimeException e) {
                logDebug("recorder failed: " + e);
            }
        }
    }

    void releaseAudioRecorder() {
        if (audioRecorder != null) {
            audioRecorder.release();
            // Nulling the field lets startRecorder open a new recorder later.
            audioRecorder = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The microphone is released before the engine tears down.
        releaseAudioRecorder();
        super.onDestroy();
    }

    // ---- Menu, rate and analytics ----

    static int getDirectButtonMode(MainActivity a) {
        // Each of these nine helpers opens a different store listing through openSimilarApp and
        // returns directButtonMode, the same value for all of them.
        return a.openSimilarApp("com.privanex.whistle");
    }

    static int getDirectButtonModeTwo(MainActivity a) {
        return a.openSimilarApp("com.privanex.airhorn");
    }

    static int getDirectButtonModeThree(MainActivity a) {
        return a.openSimilarApp("com.privanex.hearclipper");
    }

    static int getDirectButtonModeFour(MainActivity a) {
        return a.openSimilarApp("com.privanex.compass");
    }

    static int getDirectButtonModeFive(MainActivity a) {
        return a.openSimilarApp("com.privanex.fireextinguisher");
    }

    static int getDirectButtonModeSix(MainActivity a) {
        return a.openSimilarApp("com.privanex.metaldetector");
    }

    static int getDirectButtonModeSeven(MainActivity a) {
        return a.openSimilarApp("com.privanex.pistol");
    }

    static int getDirectButtonModeEight(MainActivity a) {
        return a.openSimilarApp("com.privanex.magicwand");
    }

    static int getDirectButtonModeNine(MainActivity a) {
        return a.openSimilarApp("com.privanex.stungun");
    }

    int openSimilarApp(String packageName) {
        openGooglePlay(packageName);
        return directButtonMode;
    }

    /**
     * Opens the more-games page, or moreButtonOtherValue in mode 1, and returns the mode.
     */
    int getMoreButtonMode() {
        // Example: mode 1 with moreButtonOtherValue "" still opens MORE_GAMES_URL; only mode 1
        // with a non-empty value opens that value.
        String link = moreButtonMode == 1 && !moreButtonOtherValue.isEmpty() ? moreButtonOtherValue : MORE_GAMES_URL;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // A missing handler is only logged, and the mode is returned either way.
            logDebug("no app for " + link);
        }
        return moreButtonMode;
    }

    void openGooglePlay(String packageName) {
        try {
            // The market scheme is tried first; when no app handles it the web listing is opened,
            // and that second startActivity is not guarded.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * The rate icon: the in-game review window over the current scene.
     */
    void showReviewWindow() {
        hideBanners();
        currentSceneName = "alertDialogScene";
        Scene scene = mEngine.getScene();
        // The window is attached as a child of the current scene rather than replacing it, and
        // that scene is passed in as well.
        scene.attachChild(new AlertScene(this, titleFont, rectangleRegion, scene, minimumRating, new IconTextureOpener(this, 1)));
    }

    void logAnalyticsEvent(String category, String action) {
        // Without Firebase analytics the event still goes to the application's tracker.
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString("action", action);
            analytics.logEvent(category, params);
        }
        ((MyApplication) getApplication()).getTracker(TrackerType.APP_TRACKER)
                .send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }

    // ---- Remote config and ads ----

    /**
     * Turns the exit promo on: the back key on the start scene shows homeAdsScene.
     */
    void enableExitPromo() {
        exitPromoEnabled = true;
    }

    void removeBannerGlobally() {
        // bannerWanted is cleared first so create calls arriving later return early instead of
        // rebuilding a banner.
        bannerWanted = false;
        adContainer.removeAllViews();
        if (unityBanner != null) {
            unityBanner.destroy();
        }
        if (yandexBanner != null) {
            yandexBanner.destroy();
        }
        adBanner = null;
        unityBanner = null;
        yandexBanner = null;
        homeBanner = null;
    }

    /**
     * The banner chain: the AdMob-style banner where consent allows it, else Unity's; the maker's
     * home banner stands by.
     */
    void createBannerAd() {
        if (!bannerWanted) {
            return;
        }
        // A new home banner is built on each call; AdBannerListener triggers its Y() when the
        // AdMob-style banner fails.
        homeBanner = new i0.u_2(this, new LampStreamOpener(this));
        if (consentInformation.a()) {
            adBanner = new F.g_2(this);
            adBanner.setAdUnitId(BANNER_UNIT_ID);
            adBanner.setAdListener(new AdBannerListener(this));
            // The banner stays GONE until showAdsByPriority picks it; if it fails,
            // AdBannerListener falls back to createUnityBanner.
            adBanner.setVisibility(View.GONE);
            adContainer.addView(adBanner);
            adBanner.b();
        } else {
            createUnityBanner();
        }
    }

    void configureMobileAds() {
        // Passes the maximum content rating, "T" unless remote config changes it, before the
        // app-open ad is requested.
        F.a_2.a(this, maxAdContentRating);
        loadAppOpenAd();
    }

    /**
     * Yandex is ready: its interstitial loader and listener exist from here on.
     */
    void ensureListener() {
        yandexSelected = true;
        // The loader and its listener are created once and reused for every later Yandex
        // interstitial.
        if (interstitialLoader == null) {
            interstitialLoader = new InterstitialAdLoader(this);
            interstitialLoader.setAdLoadListener(new InterstitialLoadListener(this));
        }
    }

    void startUnityAds() {
        // unityInitStarted blocks a second initialize; onUnityInitFailed clears it so a later
        // request can retry.
        if (!unityInitStarted) {
            unityInitStarted = true;
            UnityAds.initialize(this, UNITY_GAME_ID, false, new UnityInitListener(this));
        }
    }

    void startYandexAds() {
        // The callers set their flag after this call, so only the first Yandex request starts the
        // SDK: a banner request sets yandexBannerRequested, and a later interstitial request then
        // skips initialize.
        if (!yandexBannerRequested && !yandexInterstitialRequested) {
            MobileAds.initialize(this, new StartupCallback(this));
        }
    }

    void createUnityBanner() {
        // adsInitPending is set even when banners are not wanted.
        adsInitPending = true;
        if (!bannerWanted) {
            return;
        }
        // Before Unity is initialized this only starts the SDK; no banner is loaded by this call.
        if (!adsInitialized) {
            startUnityAds();
            return;
        }
        // The BannerView is reused, and load is requested again on every call.
        if (unityBanner == null) {
            unityBanner = new BannerView(this, UNITY_BANNER_ID, new UnityBannerSize(320, 50));
            unityBanner.setListener(new BannerListener(this));
        }
        unityBanner.load();
    }

    void createYandexBanner() {
        // Only one Yandex banner is ever created while yandexBanner is set.
        if (!bannerWanted || yandexBanner != null) {
            return;
        }
        if (!yandexSelected) {
            startYandexAds();
            yandexBannerRequested = true;
            return;
        }
        yandexBanner = new BannerAdView(this);
        yandexBanner.setAdUnitId(YANDEX_BANNER_ID);
        yandexBanner.setAdSize(BannerAdSize.fixedSize(this, 320, 50));
        yandexBanner.setBannerAdEventListener(new BannerAdListener(this));
        yandexBanner.loadAd(new AdRequest.Builder().build());
    }

    void createYandexInterstitial() {
        if (!yandexSelected) {
            startYandexAds();
            yandexInterstitialRequested = true;
            return;
        }
        ensureListener();
        interstitialLoader.loadAd(new AdRequestConfiguration.Builder(YANDEX_INTERSTITIAL_ID).build());
    }

    void loadUnityInterstitial() {
        interstitialRequested = true;
        if (!adsInitialized) {
            startUnityAds();
            return;
        }
        UnityAds.load(UNITY_INTERSTITIAL_ID, new UnityLoadListener(this));
    }

    /**
     * Shows the loaded Yandex interstitial while the in-game loading scene waits for it.
     */
    static void showInterstitialAd(MainActivity a) {
        // If the user has left the in-game loading scene, the interstitial is kept and not shown.
        if (a.interstitialAd != null && "loadingInGameScene".equals(a.currentSceneName)) {
            a.interstitialAd.setAdEventListener(new AdShowListener(a));
            a.interstitialAd.show(a);
        }
    }

    /**
     * The Yandex banner loaded: it joins the container, hidden until showAdsByPriority.
     */
    static void onYandexBannerLoaded(MainActivity a) {
        addBanner(a, a.yandexBanner);
    }

    /**
     * The Unity banner loaded: it joins the container, hidden until showAdsByPriority.
     */
    static void onUnityBannerLoaded(MainActivity a) {
        addBanner(a, a.unityBanner);
    }

    static void addBanner(MainActivity a, View banner) {
        // The parent check keeps a banner from being added twice, which addView would reject for a
        // view that already has a parent.
        if (banner != null && banner.getParent() == null) {
            banner.setVisibility(View.GONE);
            a.adContainer.addView(banner);
        }
    }

    static void refreshAdsIfReady(MainActivity a) {
        // Banner changes made while on another scene wait until showStartScene calls
        // showAdsByPriority.
        if ("startScene".equals(a.currentSceneName)) {
            a.showAdsByPriority();
        }
    }

    /**
     * The AdMob-style banner failed: it leaves the container.
     */
    static void removeAdBanner(MainActivity a) {
        if (a.adBanner != null) {
            a.adContainer.removeView(a.adBanner);
            a.adBanner = null;
        }
    }

    static void clearAppOpenLoaded(MainActivity a) {
        a.appOpenLoaded = false;
    }

    /**
     * Unity did not start: a later request may try again.
     */
    void onUnityInitFailed() {
        unityInitStarted = false;
        logDebug("unity ads init failed");
    }

    /**
     * The Unity interstitial was used up.
     */
    void onUnityAdUsed() {
        unityAdReady = false;
    }

    void loadAppOpenAd() {
        AdRequest2.load(this, APP_OPEN_UNIT_ID, new AdRequestHandler(this));
    }

    void onAppOpenAdLoaded() {
        appOpenAdLoaded = true;
    }

    /**
     * The in-game loading scene is up: shows the ready interstitial, app-open first, then Unity,
     * then Yandex.
     */
    void showPendingAd() {
        // Only one ad is shown per call, in the same priority order tryStartGameScene uses to
        // judge readiness.
        if (appOpenAd != null && appOpenLoaded) {
            runOnUiThread(new ShowAppOpenAdRunnable(this));
        } else if (unityAdReady) {
            runOnUiThread(new UnityAdRunnable(this));
        } else if (interstitialAd != null) {
            runOnUiThread(new ShowInterstitialRunnable(this));
        }
    }

    /**
     * Shows the loaded banner of highest priority, AdMob-style, Unity, then Yandex.
     */
    void showAdsByPriority() {
        // Hiding is posted first and everything else after it, so the UI thread hides all banners
        // before showing the chosen one and runs LayoutOrToastRunnable last.
        runOnUiThread(new HideViewsRunnable(this));
        if (adBanner != null && adBannerLoaded) {
            runOnUiThread(new ShowAdBannerRunnable(this));
        } else if (unityBanner != null && unityBanner.getParent() != null) {
            runOnUiThread(new ViewOrToastRunnable(this, 0));
        } else if (yandexBanner != null && yandexBanner.getParent() != null) {
            runOnUiThread(new DialogOrToastRunnable(this, 0));
        }
        runOnUiThread(new LayoutOrToastRunnable(this, 0));
    }
}
