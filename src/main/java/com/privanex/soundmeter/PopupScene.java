/*
 * Loading scene with an AdOverlay on top. The overlay's events go to an AdCloseListenerImpl that
 * holds this scene, and the scene's readiness is the overlay's readiness.
 */
package com.privanex.soundmeter;

import ads.AdOverlay;

public final class PopupScene extends LoadingScene {
    final MainActivity activity;
    AdOverlay overlay;

    public PopupScene(MainActivity activity) {
        super(activity);
        this.activity = activity;
        AdOverlay overlay = new AdOverlay(activity.activity, activity.titleFont, activity.rectangleRegion, this, new AdCloseListenerImpl(this));
        this.overlay = overlay;
        this.attachChild(overlay);
        this.overlay.setZIndex(20);
        // z-index only takes effect on sorting, so without this the overlay keeps its attachment
        // order.
        this.sortChildren();
    }

    public final boolean isReady() {
        return overlay.isReady();
    }

    // restarts the progress bar's scale modifier
    public final void restartAnimation() {
        // Unregistering first stops the same modifier from being registered twice on progressBar.
        progressBar.unregisterEntityModifier(this.scaleModifier);
        scaleModifier.reset(2.8f, 0.7777778f, 0, 1, 1);
        progressBar.registerEntityModifier(scaleModifier);
    }
}
