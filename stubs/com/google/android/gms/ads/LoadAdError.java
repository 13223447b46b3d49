// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the app calls.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** The stand-in's rule for every load: it fails when no ad unit id is given. */
    public static LoadAdError check(String adUnitId) {
        return adUnitId == null || adUnitId.isEmpty() ? new LoadAdError("Invalid request: no ad unit id") : null;
    }
}
