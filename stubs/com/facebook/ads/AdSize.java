// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network; only the members Utils calls.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
