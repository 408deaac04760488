// Stand-in for Unity Ads' show error kind (the app imports it as a top-level class); the stand-in never fails a show.
package com.unity3d.ads;

public enum UnityAds$UnityAdsShowError {
}
