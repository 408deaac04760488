package com.privanex.soundmeter;

import g1.Task;

/**
 * Completion listener for the Firebase Remote Config task.
 * <p>
 * This listener is attached in {@link RemoteConfigInitThread}.
 * When the task completes successfully, it updates the game configuration parameters
 * from the Remote Config values.
 * </p>
 *
 * @see RemoteConfigInitThread
 */
final class RemoteConfigFetchListener implements g1.d_2 {

    /**
     * Reference to the parent RemoteConfigInitThread.
     */
    final RemoteConfigInitThread owner;

    /**
     * Creates a new RemoteConfigFetchListener instance.
     *
     * @param owner the parent RemoteConfigInitThread
     */
    RemoteConfigFetchListener(RemoteConfigInitThread owner) {
        this.owner = owner;
    }

    /**
     * Called when the Remote Config task completes.
     * <p>
     * If the task was successful, updates the game parameters. Parameters updated include:
     * </p>
     * <ul>
     * <li>Maximum ad content rating</li>
     * <li>Interstitial ad period</li>
     * <li>Exit ad and banner options</li>
     * <li>Button modes</li>
     * <li>Review settings</li>
     * </ul>
     *
     * @param task the completed task
     */
    @Override
    public final void onComplete(Task task) {
        // When task.m() is false nothing is read, and every activity field keeps its current
        // value.
        if (!task.m()) return;
        MainActivity mainActivity = owner.activity;
        // Any exception from an unguarded read, such as the rating or a boolean flag, skips all
        // later updates. The inner try blocks keep one bad numeric value from doing that.
        try {
            String adContentRating = mainActivity.remoteConfig.h("max_ad_content_rating");
            // Parse ad content rating
            if (mainActivity.consentMode < 3) {
                switch (adContentRating) {
                    case "G":
                        mainActivity.maxAdContentRating = "G";
                        break;
                    case "PG":
                        mainActivity.maxAdContentRating = "PG";
                        break;
                    case "T":
                        mainActivity.maxAdContentRating = "T";
                        break;
                    case "MA":
                        mainActivity.maxAdContentRating = "MA";
                        break;
                }
            }

            // Parse interstitial period; only values in (0, 300000] are accepted
            try {
                // The key is built from the current interval, so an interval of 30000 reads
                // "interstitial_period_30000". Out-of-range values, zero included, keep the old
                // interval.
                long interstitialPeriod = mainActivity.remoteConfig.g("interstitial_period_" + Long.toString(mainActivity.interstitialPeriodMs));
                if (interstitialPeriod > 0 && interstitialPeriod <= 300000) {
                    mainActivity.interstitialPeriodMs = interstitialPeriod;
                }
            } catch (Exception e) {
            }

            // Parse exit ad option
            if (mainActivity.remoteConfig.e("show_ad_on_exit")) {
                mainActivity.enableExitPromo();
                // The overlay is loaded only if the scene exists, is not ready and has no load in
                // progress, so a repeated fetch does not start a second load.
                if (mainActivity.homeAdsScene != null && !mainActivity.homeAdsScene.isReady()) {
                    if (!mainActivity.homeAdsScene.overlay.isLoading()) {
                        mainActivity.homeAdsScene.overlay.load();
                    }
                }
            }

            // Parse banner ads for children
            if (!mainActivity.remoteConfig.e("show_banner_for_children")) {
                mainActivity.removeBannerGlobally();
                // The alert dialog is dismissed only for consentMode 3, and only after the banner
                // has been removed.
                if (mainActivity.consentMode == 3) {
                    mainActivity.hideBanners();
                }
            }

            // Parse button modes
            try {
                // Each numeric key has its own try, so a failed read or cast skips only that
                // field. The (int) cast keeps only the low 32 bits of the long.
                mainActivity.moreButtonMode = (int) mainActivity.remoteConfig.g("more_button_mode");
            } catch (Exception e) {
            }
            try {
                mainActivity.homeInterstitialButtonMode = (int) mainActivity.remoteConfig.g("home_interstitial_button_mode");
                // The new value is also pushed to the overlay when the scene already exists;
                // otherwise only the field changes.
                if (mainActivity.homeAdsScene != null) {
                    mainActivity.homeAdsScene.overlay.setButtonMode(mainActivity.homeInterstitialButtonMode);
                }
            } catch (Exception e) {
            }
            try {
                mainActivity.homeInterstitialOfflineMode = (int) mainActivity.remoteConfig.g("home_interstitial_offline_mode");
                if (mainActivity.homeAdsScene != null) {
                    mainActivity.homeAdsScene.overlay.setOfflineMode(mainActivity.homeInterstitialOfflineMode);
                }
            } catch (Exception e) {
            }
            try {
                mainActivity.homeBannerOfflineMode = (int) mainActivity.remoteConfig.g("home_banner_offline_mode");
                if (mainActivity.homeBanner != null) {
                    // Same pattern: the field is always updated, and the dialog only if it exists.
                    mainActivity.homeBanner.setBannerOfflineMode(mainActivity.homeBannerOfflineMode);
                }
            } catch (Exception e) {
            }
            try {
                mainActivity.directButtonMode = (int) mainActivity.remoteConfig.g("direct_button_mode");
            } catch (Exception e) {
            }
            try {
                mainActivity.moreButtonOtherValue = mainActivity.remoteConfig.h("more_button_other_value");
            } catch (Exception e) {
            }
            mainActivity.reviewWindowEnabled = mainActivity.remoteConfig.e("show_my_review_window");
            try {
                mainActivity.minimumRating = (int) mainActivity.remoteConfig.g("minimum_rating_for_review");
            } catch (Exception e) {
            }
            mainActivity.askForFeedback = mainActivity.remoteConfig.e("ask_for_review_during_the_game");
        } catch (Exception e) {
        }
    }
}
