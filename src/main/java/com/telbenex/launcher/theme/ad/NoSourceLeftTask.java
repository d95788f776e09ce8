package com.telbenex.launcher.theme.ad;

/**
 * Tells a ListAdProvider's listener that none of its sources is left.
 */
class NoSourceLeftTask implements Runnable {
    final ListAdProvider provider;

    NoSourceLeftTask(ListAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (provider.listener != null) {
            provider.listener.onAdFailed();
        }
    }
}
