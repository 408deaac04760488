// Stand-in for Unity Ads' initialization error kind (the app imports it as a top-level class); the stand-in never fails initialization.
package com.unity3d.ads;

public enum UnityAds$UnityAdsInitializationError {
}
