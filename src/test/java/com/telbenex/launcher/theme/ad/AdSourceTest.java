/*
 * Tests ListAdProvider's walk through its sources, and the ad SDK's image downloader. The test
 * object itself acts as ad listener, download callback and local HTTP handler. Each ad event
 * appends one letter to events (l loaded, f failed, s impression), so an order of events is
 * checked as one string. The download callbacks store the bitmap or the failure text and their own
 * thread, then count down the latch that fetch creates fresh before each request and waits on.
 */
package com.telbenex.launcher.theme.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.cmcm.adsdk.AdManager;
import com.cmcm.adsdk.ImageDownloadCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSourceTest implements AdEventListener, ImageDownloadCallback, HttpHandler {
    final Application app = RuntimeEnvironment.getApplication();
    String events = "";
    /**
     * Written by the callbacks on the downloader's thread and read by the test thread.
     */
    volatile Bitmap bitmap;
    volatile String failure;
    volatile Thread thread;
    CountDownLatch done;
    byte[] png;

    public void onAdLoaded() { events += "l"; }
    public void onAdFailed() { events += "f"; }
    public void onAdImpression() { events += "s"; }
    public void onAdDismissed() { }
    public void onAdClicked() { }
    public void onSuccess(Bitmap b) { bitmap = b; thread = Thread.currentThread(); done.countDown(); }
    public void onFailed(String reason) { failure = reason; thread = Thread.currentThread(); done.countDown(); }

    /**
     * Only /ad.png gets 200 with the PNG bytes; any other path gets 404, where a length of -1
     * means no body.
     */
    public void handle(HttpExchange ex) throws IOException {
        boolean ok = ex.getRequestURI().getPath().equals("/ad.png");
        ex.sendResponseHeaders(ok ? 200 : 404, ok ? png.length : -1);
        if (ok) {
            ex.getResponseBody().write(png);
        }
        ex.close();
    }

    /**
     * Moves the simulated clock; idle(0) runs just the tasks already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static StringPair pair(String key, String name) {
        StringPair p = new StringPair();
        p.first = key;
        p.second = name;
        return p;
    }

    @Test
    public void listFallsThroughAndFailsWhenNoneLeft() {
        // The first source has an empty key; the second has key 'k' with source cmi.
        ListAdProvider p = new ListAdProvider(app, Arrays.asList(pair("", "fbi"), pair("k", "cmi")));
        p.setListener(this);
        p.loadAd();
        assertEquals("fbi", p.getAdKey());
        idle(1000); // "" fails: the next source starts, the listener hears nothing
        assertEquals("", events);
        assertEquals("cmi", p.getAdKey());
        idle(1000);
        assertTrue(p.isReady());
        p.showAd();
        // l comes from the load, then s from showing the ad.
        assertEquals("ls", events);

        ListAdProvider none = new ListAdProvider(app, new ArrayList<StringPair>());
        none.setListener(this);
        none.loadAd();
        assertEquals("ls", events); // posted, not at once
        idle(0);
        assertEquals("lsf", events);
        assertFalse(none.isReady());
        // With no sources there is no key to report.
        assertNull(none.getAdKey());
    }

    void fetch(String url) throws Exception {
        done = new CountDownLatch(1);
        bitmap = null;
        failure = null;
        AdManager.getImageDownloader().downloadImage(url, false, this);
        // Waits at most 5 s for either callback; a request that never answers fails here.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The callback must come from a thread other than the test's.
        assertNotSame(Thread.currentThread(), thread); // in the background
    }

    @Test
    public void imageDownloaderFetchesThroughVolley() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 3 × 2 image, so a decoded width of 3 shows the bytes came through.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        try {
            // An InterstitialAd is created before the first fetch; the object is not kept.
            new InterstitialAd(app, "k");
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            fetch(base + "/ad.png");
            assertEquals(3, bitmap.getWidth());
            // An empty URL is reported through onFailed as "url is null" and a 404 as "load image
            // failed", not thrown.
            fetch("");
            assertEquals("url is null", failure);
            fetch(base + "/none.png");
            assertEquals("load image failed", failure);
        } finally {
            server.stop(0);
        }
    }
}
