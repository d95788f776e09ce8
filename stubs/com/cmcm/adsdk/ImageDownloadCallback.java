/* Stand-in for the ad SDK: how a downloaded ad image is handed back to the SDK. */
package com.cmcm.adsdk;

import android.graphics.Bitmap;

public interface ImageDownloadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed(String reason);
}
