// Stand-in for Unity Ads' load error kind (the app imports it as a top-level class).
package com.unity3d.ads;

public enum UnityAds$UnityAdsLoadError {
    NO_FILL
}
