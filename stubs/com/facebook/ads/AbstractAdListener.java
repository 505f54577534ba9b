// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): hears when an ad has loaded.
package com.facebook.ads;

public abstract class AbstractAdListener {
    public void onAdLoaded(Ad ad) {
    }
}
