// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): loads nothing from any network;
// a native ad renders as a plain placeholder view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new AdView(context, "native", new AdSize(120));
    }
}
