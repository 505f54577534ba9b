// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network;
// the ad counts as loaded at once, and NativeAdView renders it as a placeholder. Only the members Utils calls.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AbstractAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null)
            listener.onAdLoaded(this);
    }
}
