// Plain stand-in for the Facebook Audience Network SDK (com.facebook.ads): an ad that a listener hears of.
package com.facebook.ads;

public interface Ad {
}
