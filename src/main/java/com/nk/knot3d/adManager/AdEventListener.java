/*
 * Callbacks for ad loading: loaded, closed, or failed with a message.
 */
package com.nk.knot3d.adManager;

public interface AdEventListener {
    void onAdLoaded();
    void onAdClosed();
    void onLoadError(String msg);
}
