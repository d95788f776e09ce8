/*
 * Exit callback used after the first ad fails before the timeout: it reports onClosed and clears
 * firstPending.
 */
package com.telbenex.launcher.theme;

class AdDismissCallback implements OnFinishListener {

    final ThemeAdLoader adLoader;

    AdDismissCallback(ThemeAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void onFinish() {
        if (adLoader.listener != null) {
            adLoader.listener.onClosed();
        }
        adLoader.firstPending = false;
    }
}
