package com.telbenex.launcher.theme.ad;

import com.cmcm.adsdk.ImageDownloadCallback;
import com.cmcm.adsdk.ImageDownloader;
import com.telbenex.base.async.ThreadManager;

class AdLoadListener implements ImageDownloader {
    final InterstitialAd outer;

    AdLoadListener(InterstitialAd outer) {
        this.outer = outer;
    }

    @Override
    public void downloadImage(final String url, boolean force, final ImageDownloadCallback callback) {
        ThreadManager.post(new UrlLoadTask(this, url, callback));
    }
}
