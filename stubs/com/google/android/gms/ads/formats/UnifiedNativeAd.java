// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
package com.google.android.gms.ads.formats;

/** A native ad; the app only declares fields of this type. */
public abstract class UnifiedNativeAd {
}
