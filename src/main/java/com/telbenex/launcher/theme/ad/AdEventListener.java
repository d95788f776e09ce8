package com.telbenex.launcher.theme.ad;

/**
 * Receives ad lifecycle events. InterstitialAd forwards each SDK callback to one of these methods.
 */
public interface AdEventListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdFailed();

    void onAdLoaded();

    void onAdImpression();
}
