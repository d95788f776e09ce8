/*
 * Exit callback that actually shows the first ad once the loading view has left. Clearing
 * firstPending lets tryShowSecondAd act, and setting secondReady afterwards makes tryShowFirstAd
 * return false from then on.
 */
package com.telbenex.launcher.theme;

class AdShowCallback implements OnFinishListener {

    final ThemeAdLoader adLoader;

    AdShowCallback(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onFinish() {
        if (adLoader.listener != null) {
            adLoader.listener.onShown();
        }
        adLoader.firstPending = false;
        // The class is stored on the first listener before showAd, so a later click report carries
        // it.
        String cls = adLoader.classifySource(adLoader.provider.getAdKey());
        if (adLoader.firstListener != null) {
            adLoader.firstListener.setAdClass(cls);
        }
        adLoader.reportShowAd(cls, "1", adLoader.themeId);
        adLoader.provider.showAd();
        adLoader.secondReady = true;
    }
}
