package com.telbenex.launcher.theme.ad;

import com.a.a.a.t;
import com.a.a.a.u;
import com.a.a.ab;

class ImageResponseListener implements u {
    final UrlLoadTask outer;

    ImageResponseListener(UrlLoadTask outer) {
        this.outer = outer;
    }

    @Override
    public void ʿⁱ(t response, boolean isImmediate) {
        if (response != null && response.ʼﹶ() != null) {
            if (outer.callback != null) {
                outer.callback.onSuccess(response.ʼﹶ());
            }
        }
    }

    @Override
    public void ʿⁱ(ab error) {
        if (outer.callback != null) {
            outer.callback.onFailed("load image failed");
        }
    }
}
