// Stand-in for Yandex Mobile Ads' impression data (the app only receives it; the stand-in never sends impressions).
package com.yandex.mobile.ads.common;

public class ImpressionData {
}
