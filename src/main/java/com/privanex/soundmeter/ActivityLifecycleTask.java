package com.privanex.soundmeter;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Runnable with two modes selected by {@link #mode}.
 * <p>
 * <ul>
 * <li><b>Mode 0:</b> Starts analytics, Remote Config, the banner and mobile ads</li>
 * <li><b>Other modes:</b> Finishes the activity held by a {@link PromoSceneThread}</li>
 * </ul>
 * </p>
 */
final class ActivityLifecycleTask implements Runnable {

    /**
     * Selects the work done in {@link #run()}.
     */
    final int mode;

    /**
     * The thread that created this task.
     */
    final Thread thread;

    /**
     * Creates a new ActivityLifecycleTask instance.
     *
     * @param thread the thread that created this task
     * @param mode the task mode (0 = initialization, otherwise finish)
     */
    public ActivityLifecycleTask(Thread thread, int mode) {
        this.mode = mode;
        this.thread = thread;
    }

    /**
     * Executes the logic for the configured mode.
     * <p>
     * <b>Mode 0 behavior:</b>
     * <ul>
     * <li>Creates the FirebaseAnalytics instance when consentMode is 1 or 2</li>
     * <li>Starts {@link RemoteConfigInitThread}</li>
     * <li>Creates the banner ad</li>
     * <li>Configures mobile ads when the consent information allows it</li>
     * </ul>
     * </p>
     * <p>
     * <b>Other modes:</b> finishes the activity.
     * </p>
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Mode 0 requires thread to be a DelayedUiThread, and any other mode requires a
                // PromoSceneThread. A mismatch throws ClassCastException.
                DelayedUiThread exitT = ((DelayedUiThread)thread);
                // Analytics is created only for consentMode 1 or 2. Any other value leaves
                // analytics unset.
                if ((exitT.activity.consentMode > 0 && exitT.activity.consentMode < 3)) {
                    exitT.activity.analytics = FirebaseAnalytics.getInstance(exitT.activity.activity);
                }
                MainActivity a = exitT.activity;
                Thread remoteConfigThread = new RemoteConfigInitThread(a);
                // Remote Config is set up on its own thread, so it runs alongside the banner and
                // ads setup below, in no fixed order.
                remoteConfigThread.start();
                // configureMobileAds then runs only when consentInformation.a() is true.
                a.createBannerAd();

                // Mobile ads
                if(a.consentInformation.a()) a.configureMobileAds();
                break;
            }
            default: {
                ((PromoSceneThread) thread).owner.activity.finish();
                break;
            }
        }
    }
}
