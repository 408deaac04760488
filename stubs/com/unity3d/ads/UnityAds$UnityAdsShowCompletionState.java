// Stand-in for Unity Ads' show completion state (the app imports it as a top-level class).
package com.unity3d.ads;

public enum UnityAds$UnityAdsShowCompletionState {
    COMPLETED
}
