// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network;
// no full-screen ad is ever loaded, so none shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
