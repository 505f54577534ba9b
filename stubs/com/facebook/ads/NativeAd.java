// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network; only the members Utils calls.
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    public NativeAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
