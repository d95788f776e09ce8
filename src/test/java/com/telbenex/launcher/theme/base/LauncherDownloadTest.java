/*
 * Tests ThemeActivity's launcher download and install path, and the helpers behind it (ThemeFiles,
 * ActivityDownloadListener, DownloadProgressAdapter), against a local HTTP server. Serve sends
 * half of SIZE bytes and then blocks on gate before sending the rest, so a test can observe a
 * download stopped midway. stop opens the gate and stops the server after each test, so no handler
 * thread stays blocked. Files live in the download folder from DownloadPaths, with
 * launcher.apk.tmp expected to become launcher.apk on completion. Rec records progress reports and
 * can cancel at the first one.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telbenex.base.util.DownloadPaths;
import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.base.view.ThemeDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherDownloadTest {
    static final int SIZE = 100000;
    final Application app = RuntimeEnvironment.getApplication();
    final File dir = DownloadPaths.getDir(app, "download");
    final File apk = new File(dir, "launcher.apk");
    final File tmp = new File(dir, "launcher.apk.tmp");
    final CountDownLatch gate = new CountDownLatch(1);
    HttpServer server;

    /** Serves SIZE bytes at /launcher.apk, the second half once the gate opens; 404 elsewhere. */
    class Serve implements HttpHandler {
        public void handle(HttpExchange x) throws IOException {
            if (!x.getRequestURI().getPath().equals("/launcher.apk")) {
                x.sendResponseHeaders(404, -1);
                x.close();
                return;
            }
            x.sendResponseHeaders(200, SIZE);
            OutputStream out = x.getResponseBody();
            // Flushed so the client receives the first half while the handler waits on the gate.
            out.write(new byte[SIZE / 2]);
            out.flush();
            try {
                // If the client stops reading, the write throws and the exception is swallowed
                // below.
                gate.await();
                out.write(new byte[SIZE / 2]);
            } catch (Exception e) {
                // the client stopped reading
            }
            x.close();
        }
    }

    String serve(int port) throws Exception {
        // A fixed port may still be held after an earlier server stopped, so binding is retried
        // every 100 ms. The BindException is rethrown after about 200 tries. Port 0 binds at once
        // to a free port.
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (i > 200) throw e;
                Thread.sleep(100);
            }
        }
        server.createContext("/", new Serve());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Opens the gate first, so a handler blocked in await can finish before the server stops.
        gate.countDown();
        if (server != null) server.stop(0);
    }

    static void pause() throws InterruptedException {
        // Gives the download thread real time, then runs the main-looper tasks it posted.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    ThemeActivity start() {
        ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return a;
    }

    static class Rec implements DownloadListener {
        final List<Float> progress = new ArrayList<Float>();
        /**
         * With cancelOnProgress set, the first progress report sets cancelled, so later
         * isCancelled checks return true.
         */
        boolean cancelled, cancelOnProgress, completed;
        public boolean isCancelled() { return cancelled; }
        public void onStart() { }
        public void onProgress(float v) { progress.add(v); cancelled |= cancelOnProgress; }
        public void onComplete() { completed = true; }
    }

    @Test
    public void installTapDownloadsWithProgressThenOpensInstaller() throws Exception {
        serve(8080);
        ThemeActivity a = start();
        TextView button = (TextView) a.findViewById(R.id.theme_controll);
        ProgressBar bar = (ProgressBar) a.findViewById(R.id.theme_progress);
        // No launcher is installed, so the button offers Install.
        assertEquals("Install", button.getText().toString());
        button.performClick();
        // Only half of SIZE is served before the gate opens; the bar must settle at 47 within at
        // most 250 pauses.
        for (int i = 0; i < 250 && bar.getProgress() < 47; i++) pause();
        assertEquals(47, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
        final String[] drawn = new String[1];
        // A Canvas that only records the text passed to drawText, so the bar's drawn label can be
        // read; the 1 × 1 bitmap is just a target.
        bar.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) {
            public void drawText(String t, float x, float y, Paint p) { drawn[0] = t; }
        });
        assertEquals("47%", drawn[0]);
        // Lets the second half arrive so the download can complete.
        gate.countDown();
        Intent in = null;
        for (int i = 0; i < 250 && in == null; i++) {
            pause();
            in = shadowOf(app).getNextStartedActivity();
        }
        // One more pause for the UI to switch back from the bar to the button.
        pause();
        // The installer is opened with a view intent on the finished file and the package-archive
        // type.
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(Uri.fromFile(apk), in.getData());
        assertEquals("application/vnd.android.package-archive", in.getType());
        assertEquals(SIZE, apk.length());
        assertFalse(tmp.exists());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void downloadedApkTapShowsDialogConfirmInstallsBackLeaves() throws Exception {
        // An existing launcher.apk, even an empty one, makes the tap show the dialog instead of
        // downloading.
        dir.mkdirs();
        apk.createNewFile();
        ThemeActivity a = start();
        View button = a.findViewById(R.id.theme_controll);
        button.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ThemeDialog && d.isShowing());
        d.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(Uri.fromFile(apk), shadowOf(app).getNextStartedActivity().getData());
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        // On the second tap the logs are cleared, then back in the new dialog writes two
        // ThemeStats lines in this order and finishes the activity.
        button.performClick();
        ShadowLog.clear();
        ShadowDialog.getLatestDialog().dispatchKeyEvent(
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ThemeStats");
        assertEquals("beautify_theme_guide type=1 click=3", logs.get(0).msg);
        assertEquals("beautify_theme_detail click=18 inlet=2 context=1", logs.get(1).msg);
        assertTrue(a.isFinishing());
    }

    @Test
    public void launcherAddedSwitchesToApplyOtherPackageIgnored() throws Exception {
        ThemeActivity a = start();
        TextView button = (TextView) a.findViewById(R.id.theme_controll);
        PackageInfo p = new PackageInfo();
        p.packageName = "com.telbenex.launcher";
        p.versionCode = 10800;
        shadowOf(app.getPackageManager()).installPackage(p);
        // An added package other than the launcher leaves the button as Install, even though the
        // launcher is now installed.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:other.app")));
        pause();
        assertEquals("Install", button.getText().toString());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:com.telbenex.launcher")));
        pause();
        assertEquals("Apply", button.getText().toString());
    }

    @Test
    public void completeRenamesTempAndClearsFolder() throws Exception {
        ThemeActivity a = start();
        dir.mkdirs();
        // launcher.apk gets 4 bytes, the temporary file 3 and a stray file 1. Afterwards only
        // launcher.apk remains, holding the temporary file's 3 bytes.
        write(apk, 4);
        write(tmp, 3);
        write(new File(dir, "old.part"), 1);
        new ActivityDownloadListener(a).onComplete();
        pause();
        assertArrayEquals(new String[] {"launcher.apk"}, dir.list());
        assertEquals(3, apk.length());
        assertNull(shadowOf(app).getNextStartedActivity()); // auto-apply off
    }

    @Test
    public void failedDownloadToastsDeletesTempAndLogs() throws Exception {
        // Two failures: a path the local server answers with 404, and port 1 on the loopback
        // address.
        String[] urls = {serve(0) + "/missing", "http://127.0.0.1:1/launcher.apk"};
        for (String url : urls) {
            dir.mkdirs();
            // A leftover temporary file that each failure must delete.
            write(tmp, 10);
            ShadowLog.clear();
            ShadowToast.reset();
            ThemeFiles.downloadTheme(app, url, null);
            pause();
            assertEquals("Download failed, please retry", ShadowToast.getTextOfLatestToast());
            assertFalse(tmp.exists());
            assertEquals("beautify_theme_detail click=40 inlet=2 context=1",
                    ShadowLog.getLogsForTag("ThemeStats").get(0).msg);
        }
    }

    @Test
    public void downloadReportsPercentAndStopsWhenCancelled() throws Exception {
        String url = serve(0) + "/launcher.apk";
        gate.countDown();
        Rec r = new Rec();
        new DownloadProgressAdapter(r).onProgress(50, 200);
        // 50 of 200 is 25%, reported as 50 / 200 × 95 = 23.75.
        assertEquals(23.75f, r.progress.remove(0), 0.001f);
        // Read right after the call returns, so the call must finish the download first; its last
        // two reports are 95, then 100.
        ThemeFiles.downloadTheme(app, url, r);
        int n = r.progress.size();
        assertEquals(95f, r.progress.get(n - 2), 0.001f);
        assertEquals(100f, r.progress.get(n - 1), 0.001f);
        assertTrue(r.completed);

        Rec c = new Rec();
        c.cancelOnProgress = true;
        // Cancelling at the first report leaves one report, no completion, and a temporary file
        // shorter than SIZE.
        ThemeFiles.downloadTheme(app, url, c);
        assertEquals(1, c.progress.size());
        assertFalse(c.completed);
        assertTrue(tmp.length() < SIZE);
    }

    @Test
    public void deleteRecursivelyEmptiesNestedFolderThenRemovesIt() throws Exception {
        File root = new File(app.getFilesDir(), "root");
        new File(root, "a/b").mkdirs();
        write(new File(root, "a/b/f"), 1);
        write(new File(root, "g"), 1);
        // false empties root, nested folders included, but keeps root itself; true then removes
        // root too.
        ThemeFiles.deleteRecursively(root, false);
        assertEquals(0, root.list().length);
        ThemeFiles.deleteRecursively(root, true);
        assertFalse(root.exists());
    }

    static void write(File f, int bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[bytes]);
        out.close();
    }
}
