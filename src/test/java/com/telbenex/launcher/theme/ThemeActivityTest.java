/*
 * Tests how ThemeActivity's ThemeAdLoader runs the loading overlay, the ads and the ThemeStats
 * log. It uses Robolectric's main looper with the Choreographer paused, so frames come only as
 * idle moves the clock. start can install the launcher package, builds the activity and waits in
 * applied until the loader's handler is set. Tests then step the clock with idle and search the
 * log text that logs returns. The loader's fields firstPending, handler, timeoutTask and provider
 * are read and driven directly, including running timeoutTask by hand.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.preview.engine.PreviewManager;
import com.telbenex.launcher.theme.ad.InterstitialAd;
import com.telbenex.launcher.theme.ad.ItemList;
import com.telbenex.launcher.theme.ad.StringPair;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Before
    public void framesFollowTheClock() {
        // else idling runs the overlay's frames at once, moving the clock seconds on
        ShadowChoreographer.setPaused(true);
    }

    // in 10 ms steps: a paused Choreographer gives one frame per clock advance
    static void idle(long ms) {
        // The untimed idle runs tasks already due, so idle(0) still flushes posted work. The loop
        // then rounds up: idle(15) moves the clock 20 ms in two steps.
        shadowOf(Looper.getMainLooper()).idle();
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static String logs() {
        // Rebuilt from every ThemeStats line logged so far in the test, so contains also matches
        // lines from earlier steps.
        String s = "";
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("ThemeStats")) {
            s += i.msg + "\n";
        }
        return s;
    }

    // waits until ad_new.json, read in the background, is applied on the main thread (the clock
    // must move: a pending frame's barrier holds the posted task)
    static ThemeAdLoader applied(ThemeAdLoader l) throws Exception {
        // At most 500 rounds of 10 ms real sleep, which gives the background read time to run,
        // plus 10 ms of clock. That is about 5 s of each before assertNotNull fails.
        for (int i = 0; i < 500 && l.handler == null; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertNotNull(l.handler);
        return l;
    }

    static ThemeActivity start(boolean launcher) throws Exception {
        if (launcher) {
            PackageInfo p = new PackageInfo();
            p.packageName = "com.telbenex.launcher";
            p.versionCode = 10800;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        applied(a.adLoader);
        return a;
    }

    static void assertOverlayGone(ThemeActivity a) {
        // The overlay counts as gone once it has no parent and the preview view is visible again.
        assertNull(a.adLoader.getAdView().getParent());
        assertEquals(View.VISIBLE, PreviewManager.getInstance().getPreviewView().getVisibility());
    }

    @Test
    public void adArrivesThenOverlayLeaves() throws Exception {
        ThemeActivity a = start(false);
        LoadingView overlay = (LoadingView) a.adLoader.getAdView();
        assertTrue(overlay.isShown());
        assertEquals(View.INVISIBLE, PreviewManager.getInstance().getPreviewView().getVisibility());
        // At most 300 steps of 10 ms, so 3 s of clock for the first ad to arrive and be shown.
        for (int i = 0; i < 300 && a.adLoader.firstPending; i++) {
            idle(10);
        }
        assertEquals(1f, overlay.progress, 0);
        assertFalse(a.adLoader.provider.isReady()); // shown
        assertTrue(overlay.isShown()); // stays 300 ms more
        idle(300);
        assertOverlayGone(a);
        String id = " themeid=" + a.getPackageName();
        String log = logs();
        assertTrue(log.contains("LoadAD value=1" + id));
        assertTrue(log.contains("ReturnAD value=1" + id + " result=1"));
        assertTrue(log.contains("showAD class=2 value=1" + id));
    }

    @Test
    public void closingBeforeTheAdStopsTheOverlay() throws Exception {
        ActivityController<ThemeActivity> c = Robolectric.buildActivity(ThemeActivity.class).setup();
        idle(100);
        LoadingView overlay = (LoadingView) c.get().adLoader.getAdView();
        // Closing runs in lifecycle order right after setup. join waits at most a second, after
        // which the redraw thread must have ended.
        c.pause().stop().destroy();
        overlay.redrawThread.join(1000);
        assertFalse(overlay.redrawThread.isAlive());
    }

    @Test
    public void noSourceLeftClosesOverlay() throws Exception {
        ThemeActivity a = start(true);
        ThemeAdLoader l = a.adLoader;
        l.provider.setListener(null); // drop the asset's placement
        // Removes the pending timeout, so only the replacement config below can end the wait.
        l.handler.removeCallbacks(l.timeoutTask);
        // A placement 1001 list holding one entry with an empty key and no source name set.
        StringPair bad = new StringPair();
        bad.first = "";
        ItemList list = new ItemList();
        list.items = Arrays.asList(bad);
        HashMap m = new HashMap();
        m.put(1001, list);
        l.applyAdConfig(m);
        // Two seconds of clock, after which the overlay must be gone and result=2 logged.
        idle(2000);
        assertOverlayGone(a);
        assertTrue(logs().contains("result=2"));
    }

    @Test
    public void noAnswerIn5sFailsOverlay() throws Exception {
        ThemeActivity a = start(true);
        // Runs the timeout at once instead of waiting for it on the clock; after this failure a
        // single back press finishes the activity.
        a.adLoader.timeoutTask.run();
        idle(3000); // the late ad is not shown
        assertOverlayGone(a);
        assertTrue(logs().contains("ReturnAD value=1 themeid=" + a.getPackageName() + " result=0"));
        assertFalse(logs().contains("showAD"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backShowsExitAdOnceWhenLauncherMissing() throws Exception {
        ThemeActivity a = start(false);
        a.onBackPressed(); // overlay up
        assertFalse(a.isFinishing());
        idle(3000);
        // The second back press still does not finish: it shows the exit ad, logged with value=2.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertTrue(logs().contains("showAD class=2 value=2 themeid=" + a.getPackageName()));
        // The third back press finishes, so the exit ad is shown only once.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void loaderRules() throws Exception {
        // Built directly, without an activity; "t" is the themeid that appears in its log lines.
        ThemeAdLoader l = applied(new ThemeAdLoader(RuntimeEnvironment.getApplication(), false, "t"));
        l.provider.setListener(null); // the arrival is lost: the timeout shows the ready ad
        // One second of clock for the ad to load before the timeout is run by hand.
        idle(1000);
        l.timeoutTask.run();
        idle(600);
        assertFalse(l.firstPending);
        assertTrue(logs().contains("ReturnAD value=1 themeid=t result=1"));
        assertTrue(logs().contains("showAD class=2 value=1 themeid=t"));
        l.setFirstOnly(true);
        assertFalse(l.tryShowSecondAd());
        l.setFirstOnly(false);
        assertTrue(l.tryShowSecondAd());

        // An empty map has no placement 1001, so the provider becomes an InterstitialAd with the
        // key checked below.
        l.applyAdConfig(new HashMap()); // no 1001
        assertTrue(l.provider instanceof InterstitialAd);
        assertEquals("1966100", l.provider.getAdKey());

        // The JSON is lenient, with unquoted keys and single quotes. An entry with an empty name
        // or an empty parameter is dropped, so of three entries only ('k', 'fbn') stays, with the
        // parameter in first and the name in second. Placement 7 with an empty info array is kept
        // as an empty list. Truncated input gives an empty map rather than an exception.
        HashMap m = l.parseAdConfig("{poslist:[{placeid:1001,info:[{name:'',parameter:'a'},"
                + "{name:'fbi',parameter:''},{name:'fbn',parameter:'k'}]},{placeid:7,info:[]}]}");
        assertEquals(2, m.size());
        ItemList list = (ItemList) m.get(1001);
        assertEquals(1001, list.placeId);
        assertEquals(1, list.items.size());
        StringPair p = (StringPair) list.items.get(0);
        assertEquals("k", p.first);
        assertEquals("fbn", p.second);
        assertTrue(((ItemList) m.get(7)).items.isEmpty());
        assertTrue(l.parseAdConfig("{poslist:[").isEmpty());

        // Inputs and expected codes in pairs. In these cases a known name followed by extra text
        // still matches (fbi1 → 1), but one preceded by text does not (xcmi → 0), and null or
        // empty gives 0.
        String[] cases = {"fbi1", "1", "googlei", "3", "fbn", "4", "cmi", "2", "fb", "0", "", "0",
                null, "0", "xcmi", "0"};
        for (int i = 0; i < cases.length; i += 2) {
            assertEquals(cases[i], cases[i + 1], l.classifySource(cases[i]));
        }
    }
}
