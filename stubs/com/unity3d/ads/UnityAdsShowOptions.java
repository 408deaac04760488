// Stand-in for Unity Ads' show options (the app passes default options only).
package com.unity3d.ads;

public final class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
