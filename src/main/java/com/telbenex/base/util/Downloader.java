/*
 * Fetches a URL over HTTP and writes the body to a file path. Progress goes to a listener, which
 * is also asked after each read whether to stop.
 */
package com.telbenex.base.util;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Streams a URL to a file.
 */
public class Downloader {
    /**
     * Stops early when the listener is cancelled.
     *
     * @return the number of bytes written, or -1 on any failure
     */
    public static int download(String url, String path, DownloadProgressListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 fails before the listener hears onStart.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            // This is -1 when the server sends no length.
            int total = connection.getContentLength();
            listener.onStart();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(path);
            int current = 0;
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // A cancel stops writing, but the bytes written so far are still returned
                    // rather than -1.
                    if (listener.isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    // With no known length, total equals current, so progress always reads as
                    // complete, for example 4096 of 4096.
                    listener.onProgress(current, total > 0 ? total : current);
                }
            } finally {
                out.close();
                in.close();
            }
            return current;
        } catch (Exception e) {
            // Connect or read timeouts after 10 s, stream errors and file errors all end here.
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
