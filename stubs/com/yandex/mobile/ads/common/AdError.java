// Stand-in for Yandex Mobile Ads' show error (a description).
package com.yandex.mobile.ads.common;

public final class AdError {
    public final String description;

    public AdError(String description) {
        this.description = description;
    }
}
