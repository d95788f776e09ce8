package com.telbenex.launcher.theme.ad;

import android.text.TextUtils;

import com.cmcm.adsdk.ImageDownloadCallback;
import com.telbenex.base.volley.VolleyManager;

/**
 * Fetches one ad image and reports the result to the SDK callback. A null callback makes both
 * outcomes no-ops.
 */
class UrlLoadTask implements Runnable {
    final AdLoadListener outer;
    final String url;
    final ImageDownloadCallback callback;

    UrlLoadTask(AdLoadListener outer, String url, ImageDownloadCallback callback) {
        this.outer = outer;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null or empty url fails at once without touching Volley.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailed("url is null");
            }
        } else {
            VolleyManager.getInstance().loadImage(url, new ImageResponseListener(this));
        }
    }
}
