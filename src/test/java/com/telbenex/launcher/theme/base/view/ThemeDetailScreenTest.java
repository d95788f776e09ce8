/*
 * An end-to-end Robolectric walk through the theme detail screen on a 320x480 mdpi screen, with a
 * launcher package of versionCode 10800 installed. Small helpers send real touch events: touch
 * sends one MotionEvent and advances the main looper 20 ms, tap pairs a down with an up, and drag
 * sends a down, six moves and an up, then draws twice. After each gesture the test checks the page
 * indicator, the gallery attached to the activity's content view, lines logged under the
 * ThemeStats tag, and, through reflection, whether a button's highlight animator is set.
 * ThemeDetailRulesTest also uses assertActive.
 */
package com.telbenex.launcher.theme.base.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.ThemeImageGallery;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class ThemeDetailScreenTest {

    @Test
    public void userBrowsesThemeDetail() throws Exception {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.telbenex.launcher";
        p.versionCode = 10800;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        ActivityController<ThemeActivity> c = Robolectric.buildActivity(ThemeActivity.class).setup();
        Activity a = c.get();
        // Advancing 3 s lets delayed main-thread work posted during setup run before any check.
        idle(3000);
        ThemeDetail d = (ThemeDetail) a.findViewById(R.id.theme_detail);
        // theme_bg is 360x200, the screen 320 wide
        assertEquals(177, a.findViewById(R.id.theme_background).getLayoutParams().height);
        assertEquals("Apply", d.controlButton.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.theme_tips).getVisibility());
        assertEquals(2, d.indicator.getChildCount()); // a dot for each preview
        assertActive(d.indicator, 0);
        assertTrue(highlighting(d.controlButton));
        assertFalse(highlighting(a.findViewById(R.id.btn_apply_to_locker)));

        View preview = a.findViewById(R.id.preview_content);
        // A down at x 200 and an up at x 40 make a 160 px leftward swipe, well past touch slop,
        // which is expected to turn the preview to page 1.
        tap(preview, 200, 100, 40);
        assertActive(d.indicator, 1);

        // Down and up at the same point make a tap, which is expected to open the gallery.
        tap(preview, 100, 100, 100);
        ThemeImageGallery gallery = gallery(a);
        // Clearing the log makes click14Count count only the drags in this loop.
        ShadowLog.clear();
        // The first drag moves left and the second moves back. Each must add exactly one click=14
        // line and leave the pager on item 1, then item 0.
        for (int drag = 0; drag < 2; drag++) {
            drag(gallery, drag == 0 ? -30 : 30);
            assertEquals(drag + 1, click14Count());
            assertEquals(1 - drag, ((ViewPager) gallery.getChildAt(0)).getCurrentItem());
        }
        // A tap on the gallery is expected to detach it, so gallery() finds nothing.
        tap(gallery, 100, 100, 100);
        assertNull(gallery(a));

        tap(preview, 100, 100, 100);
        assertNotNull(gallery(a));
        // The back key is expected to close the reopened gallery as well.
        a.onBackPressed();
        assertNull(gallery(a));

        // Pausing the activity is expected to clear the control button's highlight animator.
        c.pause();
        assertFalse(highlighting(d.controlButton));
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Down time and event time are both now and meta state is 0. The 20 ms idle lets handlers
     * posted by the event run.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        idle(20);
    }

    private static void tap(View v, float x, float y, float upX) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, upX, y);
        // The longer idle after the up lets click handling and animations finish before the caller
        // checks results.
        idle(500);
    }

    private static void drag(View v, int step) {
        // The drag is centred on x 160. A step of -30 starts at 250 and ends at 70 after six
        // moves, and a step of 30 runs from 70 to 250, so each drag covers 180 px.
        float x = 160 - 3 * step;
        touch(v, MotionEvent.ACTION_DOWN, x, 200);
        for (int i = 0; i < 6; i++) {
            touch(v, MotionEvent.ACTION_MOVE, x += step, 200);
        }
        touch(v, MotionEvent.ACTION_UP, x, 200);
        idle(1000);
        // ViewPager finishes its scroll while drawing
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        v.draw(canvas);
    }

    /**
     * The helper counts matches rather than checking for any, so a drag that logs twice fails the
     * test.
     */
    private static int click14Count() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThemeStats")) {
            if (item.msg.contains("click=14")) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns null when no ThemeImageGallery child is attached, which the test reads as the
     * gallery being closed.
     */
    private static ThemeImageGallery gallery(Activity a) {
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ThemeImageGallery) {
                return (ThemeImageGallery) content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Reads the private field animator and treats non-null as highlighting. If the field is
     * renamed, getDeclaredField throws NoSuchFieldException.
     */
    private static boolean highlighting(View button) throws Exception {
        Field f = HighlightTextView.class.getDeclaredField("animator");
        f.setAccessible(true);
        return f.get(button) != null;
    }

    /**
     * The 300 ms idle lets alpha animations settle. After it, the active child's R.id.active view
     * must have alpha 1 and every other child's must have alpha 0, within 0.01.
     */
    static void assertActive(ViewGroup indicator, int page) {
        idle(300);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            float alpha = indicator.getChildAt(i).findViewById(R.id.active).getAlpha();
            assertEquals("marker " + i, i == page ? 1f : 0f, alpha, 0.01f);
        }
    }
}
