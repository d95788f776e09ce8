package com.telbenex.base.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.a.a.a.t;
import com.a.a.a.u;
import com.a.a.ab;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app's image loader. loadImage works on the calling thread, so callers run it in the
 * background.
 */
public class VolleyManager {
    private static VolleyManager instance;

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new VolleyManager();
        }
    }

    public static synchronized VolleyManager getInstance() {
        return instance;
    }

    public void loadImage(String url, u listener) {
        Bitmap bitmap = null;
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
                error = "HTTP " + code;
            }
        } catch (Exception e) {
            error = String.valueOf(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (bitmap != null) {
            listener.ʿⁱ(new t(bitmap), false);
        } else {
            listener.ʿⁱ(new ab(error));
        }
    }
}
