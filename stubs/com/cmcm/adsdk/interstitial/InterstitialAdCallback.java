/* Stand-in for the ad SDK: the interstitial's event callback. */
package com.cmcm.adsdk.interstitial;

public interface InterstitialAdCallback {
    void onInterstitialLoadFailed(int errorCode);

    void onInterstitialClicked();

    void onInterstitialShown();

    void onInterstitialLoaded();

    void onInterstitialDismissed();
}
