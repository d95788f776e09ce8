package com.telbenex.launcher.theme.ad;

/**
 * Common surface for an ad source: load it, check isReady, then call onAdImpression to show it.
 */
public interface AdController {
    void setListener(AdEventListener listener);

    void onAdImpression();

    boolean isReady();

    void load();

    String getAdKey();
}
