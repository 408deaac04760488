package com.privanex.soundmeter;

/**
 * The Google Analytics trackers that MyApplication keeps, one per type.
 */
enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER
}
