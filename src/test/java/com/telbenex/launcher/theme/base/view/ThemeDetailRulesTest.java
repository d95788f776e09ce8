/*
 * Robolectric tests of single rules behind the theme detail screen on a 320x480 mdpi screen. They
 * check how each launcher status sets the action button text, the tip text and which button row
 * shows. They also check how a blur background drawable is scaled and centred, how PageIndicator
 * slides a fixed window of markers to follow the active page, and how BezierCurve samples, clamps
 * and rejects bad point arrays. ThemeDetail instances come from a fully set-up ThemeActivity, so
 * they carry its real layout.
 */
package com.telbenex.launcher.theme.base.view;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.TextView;

import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.ThemeStatus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class ThemeDetailRulesTest {

    @Test
    public void launcherStatusSetsTipsAndButtons() {
        ThemeDetail d = detail();
        View tips = d.findViewById(R.id.theme_tips);
        View container = d.findViewById(R.id.btn_container);
        // Columns: status name, expected button text, expected tip text (null means the tips view
        // must be hidden), and an optional fourth entry that marks the locker row case. Only the
        // entry's presence is read, through c.length > 3, never its value.
        String[][] cases = {
            {"CanApplyWithRecommendLocker", "Apply", null, "locker"},
            {"NeedUpdate", "Update", "Your launcher is out of date. Update it to apply this theme."},
            {"BigThemeNeedUpdate", "Apply", null},
            {"UnInstall", "Install", "This theme needs Telbenex Launcher. Install it to apply the theme."},
            {"CanApply", "Apply", null}};
        for (String[] c : cases) {
            // All statuses are applied in turn to the same view, so each case also proves that the
            // previous status's visibility changes are undone.
            d.setLauncherStatus(ThemeStatus.valueOf(c[0]));
            boolean locker = c.length > 3;
            assertEquals(c[0], c[1], d.controlButton.getText().toString());
            assertEquals(c[0], c[2] == null ? View.GONE : View.VISIBLE, tips.getVisibility());
            if (c[2] != null) {
                assertEquals(c[2], ((TextView) tips).getText().toString());
            }
            // Exactly one row shows: the locker case hides the single control button and shows
            // btn_container, and every other case does the opposite.
            assertEquals(c[0], locker ? View.GONE : View.VISIBLE, d.controlButton.getVisibility());
            assertEquals(c[0], locker ? View.VISIBLE : View.GONE, container.getVisibility());
        }
    }

    @Test
    public void blurBackgroundCoversScreenCentred() {
        // The expected rects follow cover scaling by the larger ratio. For 100x100, max(320/100,
        // 480/100) = 4.8 gives 480x480 and left = (320 - 480) / 2 = -80. For 100x200, max(3.2,
        // 2.4) = 3.2 gives 320x640 and top = (480 - 640) / 2 = -80.
        ThemeDetail d = detail();
        // screen 320x480: a square is scaled by height and centred across
        assertEquals(new Rect(-80, 0, 400, 480), blurBounds(d, 100, 100));
        // a tall drawable is scaled by width and centred down
        assertEquals(new Rect(0, -80, 320, 560), blurBounds(d, 100, 200));
    }

    @Test
    public void indicatorWindowFollowsActivePage() {
        PageIndicator p = new PageIndicator(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(android.R.attr.animateLayoutChanges, "true")
                        .addAttribute(R.attr.windowSize, "15").build());
        // Twenty markers are more than the window of 15, so the indicator is expected to hold only
        // 15 children at a time.
        for (int i = 0; i < 20; i++) {
            p.addMarker(99, new MarkerDrawables(R.drawable.ic_pageindicator_current,
                    R.drawable.ic_pageindicator_default), false);
        }
        // With page 3 active, the window starts at marker 0, so child i stands for marker i.
        p.setActiveMarker(3);
        List<View> firstWindow = new ArrayList<View>();
        for (int i = 0; i < p.getChildCount(); i++) {
            firstWindow.add(p.getChildAt(i));
        }
        assertEquals(15, firstWindow.size());
        ThemeDetailScreenTest.assertActive(p, 3);
        // Page 18 slides the window to its furthest start, 20 - 15 = 5. The same view objects are
        // kept, so child 0 is the view that held marker 5, and the active child is 18 - 5 = 13.
        p.setActiveMarker(18);
        assertEquals(15, p.getChildCount());
        assertSame(firstWindow.get(5), p.getChildAt(0));
        ThemeDetailScreenTest.assertActive(p, 18 - 5);
        // Going back to page 3 slides the window to start 0 again, with the original first view
        // back at index 0.
        p.setActiveMarker(3);
        assertSame(firstWindow.get(0), p.getChildAt(0));
        ThemeDetailScreenTest.assertActive(p, 3);
    }

    @Test
    public void bezierCurveSamplesAndClamps() {
        // The control points (0,0), (0.42,0), (0.58,1), (1,1) are symmetric about the centre, so
        // 0.5 is expected to map to 0.5.
        BezierCurve ease = new BezierCurve(new float[] {0, 0, 0.42f, 0, 0.58f, 1, 1, 1}, 100);
        assertEquals(0f, ease.evaluate(0), 1e-6f);
        assertEquals(0.5f, ease.evaluate(0.5f), 1e-4f);
        assertEquals(1f, ease.evaluate(1), 1e-3f);
        // A straight line sampled at 10 steps is expected to return the nearest sample, not an
        // interpolated value: 0.54 gives 0.5 and 0.56 gives 0.6. Input above 1 clamps to the last
        // sample, 0.9, and input below 0 clamps to 0.
        BezierCurve line = new BezierCurve(new float[] {0, 0, 1, 1}, 10);
        assertEquals(0.5f, line.evaluate(0.54f), 1e-5f);
        assertEquals(0.6f, line.evaluate(0.56f), 1e-5f);
        assertEquals(0.9f, line.evaluate(5), 1e-5f);
        assertEquals(0f, line.evaluate(-3), 1e-6f);
        // An odd count of values (3) and an empty array must both throw IllegalArgumentException.
        float[][] refused = {{0, 0, 1}, {}};
        for (float[] points : refused) {
            try {
                new BezierCurve(points, 10);
                fail(points.length + " values accepted");
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    /**
     * Each call builds and sets up a new activity, so no state carries over between tests.
     */
    private static ThemeDetail detail() {
        return (ThemeDetail) Robolectric.buildActivity(ThemeActivity.class).setup().get()
                .findViewById(R.id.theme_detail);
    }

    /**
     * The ShapeDrawable has only an intrinsic size, so the returned bounds are exactly those that
     * setBlurBackground assigned.
     */
    private static Rect blurBounds(ThemeDetail d, int width, int height) {
        ShapeDrawable s = new ShapeDrawable();
        s.setIntrinsicWidth(width);
        s.setIntrinsicHeight(height);
        d.setBlurBackground(s);
        return s.getBounds();
    }
}
