package com.privanex.soundmeter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Thread for initializing Firebase Remote Config values.
 * <p>
 * This thread is started by {@link ActivityLifecycleTask}.
 * It handles:
 * </p>
 * <ul>
 * <li>Retrieving the Firebase Remote Config instance</li>
 * <li>Setting default configuration values</li>
 * <li>Registering {@link RemoteConfigFetchListener} to update game parameters</li>
 * </ul>
 * <p>
 * Errors are caught and printed.
 * </p>
 *
 * @see ActivityLifecycleTask
 * @see RemoteConfigFetchListener
 */
final class RemoteConfigInitThread extends Thread {

    /**
     * Reference to the MainActivity that owns this thread.
     */
    final MainActivity activity;

    /**
     * Creates a new RemoteConfigInitThread instance.
     *
     * @param activity the MainActivity instance
     */
    RemoteConfigInitThread(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Initializes Remote Config.
     * <p>
     * Steps performed:
     * </p>
     * <ul>
     * <li>Get Firebase Remote Config instance</li>
     * <li>Set default configuration values from the current game parameters</li>
     * <li>Add complete listener to handle the remote values</li>
     * </ul>
     * <p>
     * All operations are wrapped in a try-catch block.
     * </p>
     */
    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        try{
        mainActivity.remoteConfig = FirebaseRemoteConfig.getInstance();
        // Each default is taken from the activity field that the listener later overwrites under
        // the same key.
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        remoteConfigDefaults.put("max_ad_content_rating", "T"); //"G", "PG", "T", "MA"
        // This is registered under the plain "interstitial_period" key, while the listener reads a
        // key ending in the current interval.
        remoteConfigDefaults.put("interstitial_period", mainActivity.interstitialPeriodMs);
        // These two flags are given as the strings "false" and "true"; the review flags below pass
        // the field values directly.
        remoteConfigDefaults.put("show_ad_on_exit", "false");
        remoteConfigDefaults.put("show_banner_for_children", "true");
        remoteConfigDefaults.put("more_button_mode", mainActivity.moreButtonMode);
        remoteConfigDefaults.put("home_interstitial_button_mode", mainActivity.homeInterstitialButtonMode);
        remoteConfigDefaults.put("home_interstitial_offline_mode", mainActivity.homeInterstitialOfflineMode);
        remoteConfigDefaults.put("home_banner_offline_mode", mainActivity.homeBannerOfflineMode);
        remoteConfigDefaults.put("direct_button_mode", mainActivity.directButtonMode);
        remoteConfigDefaults.put("more_button_other_value", mainActivity.moreButtonOtherValue);
        remoteConfigDefaults.put("show_my_review_window", mainActivity.reviewWindowEnabled);
        remoteConfigDefaults.put("minimum_rating_for_review", mainActivity.minimumRating);
        remoteConfigDefaults.put("ask_for_review_during_the_game", mainActivity.askForFeedback);
        mainActivity.remoteConfig.j(remoteConfigDefaults);
        // The listener is attached only after the defaults are set. If an earlier step throws, the
        // exception is printed, and remoteConfig may be assigned without a listener.
        mainActivity.remoteConfig.d().b(new RemoteConfigFetchListener(this));
        }
        catch (Exception ex){ ex.printStackTrace(); }
    }
}
