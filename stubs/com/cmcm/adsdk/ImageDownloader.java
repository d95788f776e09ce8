/* Stand-in for the ad SDK: the app-side image downloader that the SDK calls for ad images. */
package com.cmcm.adsdk;

public interface ImageDownloader {
    void downloadImage(String url, boolean force, ImageDownloadCallback callback);
}
