package com.telbenex.launcher.theme.ad;

/**
 * Hears the current source of a ListAdProvider: a failure moves on to the next source, every other
 * event goes to the provider's listener.
 */
class SourceListener implements AdEventListener {
    final ListAdProvider provider;

    SourceListener(ListAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailed() {
        provider.index++;
        provider.startSource();
    }

    @Override
    public void onAdLoaded() {
        if (provider.listener != null) {
            provider.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdDismissed() {
        if (provider.listener != null) {
            provider.listener.onAdDismissed();
        }
    }

    @Override
    public void onAdImpression() {
        if (provider.listener != null) {
            provider.listener.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (provider.listener != null) {
            provider.listener.onAdClicked();
        }
    }
}
