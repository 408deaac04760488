// Stand-in for Unity Ads' banner size (width and height in dp; the stand-in draws nothing, so it keeps neither).
package com.unity3d.services.banners;

public final class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
