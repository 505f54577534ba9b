// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network;
// no full-screen ad is ever loaded, so none shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
    }

    public void loadAd() {
    }

    public void show() {
    }
}
