/* Stand-in for the ad SDK: keeps the image downloader that the app registers for ad images. */
package com.cmcm.adsdk;

public class AdManager {
    private static ImageDownloader imageDownloader;

    public static void setImageDownloader(ImageDownloader downloader) {
        imageDownloader = downloader;
    }

    public static ImageDownloader getImageDownloader() {
        return imageDownloader;
    }
}
