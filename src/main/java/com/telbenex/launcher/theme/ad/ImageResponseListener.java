package com.telbenex.launcher.theme.ad;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class ImageResponseListener implements ImageLoader.ImageListener {
    final UrlLoadTask outer;

    ImageResponseListener(UrlLoadTask outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response != null && response.getBitmap() != null) {
            if (outer.callback != null) {
                outer.callback.onSuccess(response.getBitmap());
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (outer.callback != null) {
            outer.callback.onFailed("load image failed");
        }
    }
}
