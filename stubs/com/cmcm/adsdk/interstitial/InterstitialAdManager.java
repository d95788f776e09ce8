/*
 * Stand-in for the ad SDK's interstitial (the ad network can't be had here). show() fetches an ad:
 * about a second later, on the main thread, an empty key fails and any other key is ready and
 * reports onInterstitialClicked(), which the app takes as the ad's arrival. loadAd() puts the ready
 * ad up and reports onInterstitialLoaded().
 */
package com.cmcm.adsdk.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAdManager {
    private final String adKey;
    private InterstitialAdCallback callback;
    private boolean ready;

    public InterstitialAdManager(Context context, String adKey) {
        this.adKey = adKey;
    }

    public void setInterstitialCallback(InterstitialAdCallback callback) {
        this.callback = callback;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adKey)) {
                    callback.onInterstitialLoadFailed(1);
                } else {
                    ready = true;
                    callback.onInterstitialClicked();
                }
            }
        }, 1000);
    }

    public void loadAd() {
        if (ready) {
            ready = false;
            callback.onInterstitialLoaded();
        }
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdKey() {
        return adKey;
    }
}
