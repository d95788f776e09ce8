package com.telbenex.launcher.theme.ad;

/**
 * Common surface for an ad source: loadAd starts loading it; once isReady, showAd shows it.
 */
public interface AdController {
    void setListener(AdEventListener listener);

    void loadAd();

    boolean isReady();

    void showAd();

    String getAdKey();
}
