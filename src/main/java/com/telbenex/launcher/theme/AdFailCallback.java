/*
 * Exit callback used when the timeout fires without a ready first ad: it reports onFailed and
 * clears firstPending.
 */
package com.telbenex.launcher.theme;

class AdFailCallback implements OnFinishListener {

    final ThemeAdLoader adLoader;

    AdFailCallback(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onFinish() {
        if (adLoader.listener != null) {
            adLoader.listener.onFailed();
        }
        adLoader.firstPending = false;
    }
}
