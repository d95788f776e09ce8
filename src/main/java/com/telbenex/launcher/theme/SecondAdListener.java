/*
 * Event handler for the second ad slot. It only reports the load outcome ("1" loaded, "2" failed)
 * with the ms elapsed since secondLoadStart. Showing happens in tryShowSecondAd, which also sets
 * the class used for click reports.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdEventListener;

class SecondAdListener implements AdEventListener {

    final ThemeAdLoader adLoader;

    private String adClass;

    SecondAdListener(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onAdLoaded() {
        long now = System.currentTimeMillis();
        adLoader.reportReturnAd("2", adLoader.themeId, "1", (now - adLoader.secondLoadStart) + "");
    }

    @Override
    public void onAdImpression() { }

    @Override
    public void onAdFailed() {
        long now = System.currentTimeMillis();
        adLoader.reportReturnAd("2", adLoader.themeId, "2", (now - adLoader.secondLoadStart) + "");
    }

    @Override
    public void onAdClicked() {
        adLoader.reportClickAd("2", adClass, adLoader.themeId);
    }

    @Override
    public void onAdDismissed() {
    }

    public void setAdClass(String cls) {
        adClass = cls;
    }
}
