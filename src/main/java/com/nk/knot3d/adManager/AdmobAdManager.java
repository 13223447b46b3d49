/*
 * Loads ads for the app and keeps the shared state they need. One static slot holds at most one
 * preloaded interstitial: preLoadInterstitialAd fills it, or empties it when a load fails, and
 * showPreLoadAd takes the ad out before showing it. A static instance, set by the two-argument
 * constructor, is what getInstance hands back. loadBanner builds a new banner view for a frame and
 * passes its load, failure and close events on to the caller's listener.
 */
package com.nk.knot3d.adManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nk.knot3d.R;

/**
 * Loads and shows the app's ads: one interstitial preloaded for the whole app, and banners.
 */
public class AdmobAdManager {
    private static AdmobAdManager instance;
    /** The preloaded interstitial, or null when none is ready. */
    public static InterstitialAd preInterstitialAd;

    /** Makes the app-wide instance that getInstance returns. */
    public AdmobAdManager(Context context, String name) {
        this(context);
        // getInstance returns whatever this line last stored, so it gives null until this
        // constructor has run once.
        instance = this;
    }

    public AdmobAdManager(Context context) {
    }

    /**
     * The context argument plays no part in the result.
     */
    public static AdmobAdManager getInstance(Context context) {
        return instance;
    }

    public void preLoadInterstitialAd(Context context) {
        InterstitialAd.load(context, context.getString(R.string.interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                preInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("InterstitialAd--)", "" + loadAdError.getMessage());
                // A failed load leaves the slot empty even if an earlier ad was waiting in it.
                preInterstitialAd = null;
            }
        });
    }

    /**
     * Shows the preloaded interstitial over the activity. An interstitial shows once, so it is
     * gone afterwards.
     */
    public void showPreLoadAd(Activity activity, FullScreenContentCallback callback, boolean flag) {
        InterstitialAd interstitialAd = preInterstitialAd;
        // The slot is emptied before show, so this method never hands the same ad out twice from
        // it; another has to be preloaded for the next show.
        preInterstitialAd = null;
        interstitialAd.setFullScreenContentCallback(callback);
        interstitialAd.show(activity);
    }

    public void loadBanner(Activity activity, FrameLayout frameLayout, String adUnitId, AdEventListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                listener.onLoadError(loadAdError.getMessage());
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        // Emptying the frame first keeps one banner per frame when loadBanner is called again for
        // the same frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
