// Stand-in for the Google Mobile Ads SDK: the ad event listener. It has the base class only, as
// the SDK here subclasses it without overriding anything; no ad is loaded, so nothing calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
}
