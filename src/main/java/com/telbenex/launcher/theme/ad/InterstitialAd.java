package com.telbenex.launcher.theme.ad;

import android.content.Context;

import com.cmcm.adsdk.AdManager;
import com.cmcm.adsdk.interstitial.InterstitialAdCallback;
import com.cmcm.adsdk.interstitial.InterstitialAdManager;
import com.telbenex.base.volley.VolleyManager;

/**
 * Adapts the SDK's interstitial manager to AdController. Its callbacks go to the single listener
 * given to setListener, and every callback is dropped while that listener is null.
 */
public class InterstitialAd implements InterstitialAdCallback, AdController {

    private InterstitialAdManager interstitial;

    private AdEventListener listener;

    public InterstitialAd(Context c, String adKey) {
        interstitial = new InterstitialAdManager(c, adKey);
        interstitial.setInterstitialCallback(this);
        VolleyManager.init(c.getApplicationContext());
        // Ad images are fetched through the app's own Volley loader
        AdManager.setImageDownloader(new AdLoadListener(this));
    }

    // The SDK fetches an ad on show() and puts the ready one up on loadAd()
    @Override
    public void loadAd() {
        if (null != interstitial) {
            interstitial.show();
        }
    }

    @Override
    public void showAd() {
        if (null != interstitial) {
            interstitial.loadAd();
        }
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        return interstitial.isReady();
    }

    @Override
    public String getAdKey() {
        return interstitial.getAdKey();
    }

    @Override
    public void onInterstitialLoadFailed(int errorCode) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    // The SDK reports an ad's arrival as clicked, a click as shown, and the ad put up as loaded
    @Override
    public void onInterstitialClicked() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialShown() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onInterstitialLoaded() {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onInterstitialDismissed() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }
}
