package com.telbenex.launcher.theme.ad;

/**
 * Receives ad lifecycle events. InterstitialAd forwards each SDK callback to one of these methods.
 */
public interface AdEventListener {
    void onAdLoaded();

    void onAdDismissed();

    void onAdFailed();

    void onAdImpression();

    void onAdClicked();
}
