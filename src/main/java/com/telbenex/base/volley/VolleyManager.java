/*
 * Downloads and decodes one image per call on the caller's thread, then answers through a Volley
 * image listener. A decoded bitmap goes to onResponse, wrapped in an ImageContainer; any other
 * outcome goes to onErrorResponse with a message. getInstance returns null until init has run.
 */
package com.telbenex.base.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's image loader. loadImage works on the calling thread, so callers run it in the
 * background.
 */
public class VolleyManager {
    private static VolleyManager instance;

    // Queues nothing: it only makes the ImageContainer that hands a loaded bitmap on
    private final ImageLoader imageLoader = new ImageLoader(null, null);

    /**
     * The context is not kept, and later calls keep the first instance.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new VolleyManager();
        }
    }

    public static synchronized VolleyManager getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageLoader.ImageListener listener) {
        Bitmap bitmap = null;
        // This stays the message when the body was read but decodeStream returned null.
        String error = "undecodable image";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = connection.getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } else {
                // For example, a 404 reply gives the message "HTTP 404".
                error = "HTTP " + code;
            }
        } catch (Exception e) {
            // Connect or read timeouts of 10 s, malformed URLs and stream errors end here with the
            // exception's text.
            error = String.valueOf(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (bitmap != null) {
            // The container is built through imageLoader because ImageContainer is an inner class.
            // false marks the response as not immediate.
            listener.onResponse(imageLoader.new ImageContainer(bitmap, url, null, listener), false);
        } else {
            listener.onErrorResponse(new VolleyError(error));
        }
    }
}
