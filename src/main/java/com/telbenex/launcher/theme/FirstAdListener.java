/*
 * Event handler for the first ad slot. Load and fail events cancel the pending timeout, report the
 * elapsed load time since firstLoadStart, and, only while the timeout has not fired, either show
 * the ad or exit the loading view. The class used in click reports comes from AdShowCallback
 * through setAdClass, so it is null for a click before that call.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdEventListener;

class FirstAdListener implements AdEventListener {

    final ThemeAdLoader adLoader;

    private String adClass;

    FirstAdListener(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onAdLoaded() {
        adLoader.handler.removeCallbacks(adLoader.timeoutTask);
        long now = System.currentTimeMillis();
        adLoader.reportReturnAd("1", adLoader.themeId, "1", (now - adLoader.firstLoadStart) + "");
        // tryShowFirstAd returns true only while neither failure nor timeout is flagged and the
        // first ad was not yet shown.
        if (!adLoader.timedOut && adLoader.tryShowFirstAd()) {
            adLoader.showFirstAd();
        }
    }

    @Override
    public void onAdImpression() { }

    @Override
    public void onAdFailed() {
        adLoader.handler.removeCallbacks(adLoader.timeoutTask);
        long now = System.currentTimeMillis();
        adLoader.reportReturnAd("1", adLoader.themeId, "2", (now - adLoader.firstLoadStart) + "");
        if (!adLoader.timedOut) {
            // The flag makes tryShowFirstAd exit the view with AdDismissCallback, so the caller
            // gets onClosed.
            adLoader.firstFailed = true;
            adLoader.tryShowFirstAd();
        }
    }

    @Override
    public void onAdClicked() {
        adLoader.reportClickAd("1", adClass, adLoader.themeId);
    }

    @Override
    public void onAdDismissed() {
    }

    public void setAdClass(String cls) {
        adClass = cls;
    }
}
