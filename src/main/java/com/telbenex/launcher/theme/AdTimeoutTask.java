/*
 * Runs 5000 ms after the first load starts unless a first-ad event removes it. It sets timedOut
 * first so that later load or fail events stop acting, then shows the ad if it is ready or exits
 * the view otherwise.
 */
package com.telbenex.launcher.theme;

class AdTimeoutTask implements Runnable {

    final ThemeAdLoader adLoader;

    AdTimeoutTask(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        adLoader.timedOut = true;
        if ((adLoader.provider != null) && adLoader.provider.isReady()) {
            adLoader.showFirstAd();
            adLoader.reportReturnAd("1", adLoader.themeId, "1", "" + (now - adLoader.firstLoadStart));
        } else {
            // timedOut is already true, so unless firstFailed is set this exits the view with
            // AdFailCallback.
            adLoader.tryShowFirstAd();
            // Result "0" marks a timeout without a ready ad; loadtime is elapsed ms, e.g. 5003.
            adLoader.reportReturnAd("1", adLoader.themeId, "0", "" + (now - adLoader.firstLoadStart));
        }
    }

}
