/*
 * Tests the Apply button of ThemeActivity, used as a ThemeDetailActivity, against the launcher's
 * theme service. build installs the launcher package at a chosen version code and registers a
 * binder wrapped by remote, so each call is marshalled through transact. start adds setup and
 * three simulated seconds. apply taps the button, and settle waits for the progress dialog to
 * close. Tests then check the name the service received, the ThemeStats lines via logged, toasts,
 * whether the timeout timer was stopped, and the bound connections. The Launcher fake lets each
 * test pick the answer given to the callback.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.telbenex.launcher.LauncherThemeService;
import com.telbenex.launcher.theme.ThemeActivity;
import com.telbenex.launcher.theme.service.ThemeService;
import com.telbenex.launcher.theme.service.ThemeServiceBinder;
import com.telbenex.launcher.theme.service.ThemeSetCallback;
import com.telbenex.launcher.theme.service.ThemeSetCallbackStub;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Applying the theme through the launcher's theme service, bound as from another process. */
@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {
    static final String LAUNCHER = "com.telbenex.launcher";
    static final String FAILED = "Theme changing failed";

    /** The launcher's service: records the name, answers {@code answer} (-1 none, 9 throws). */
    static class Launcher extends ThemeServiceBinder {
        /**
         * volatile because tests poll it in sleep loops while the binder call may run on another
         * thread.
         */
        volatile String name;
        ThemeSetCallback callback;
        int answer;

        @Override
        public int getState() {
            // A fixed value that tests expect to find as the activity's serviceState.
            return 7;
        }

        @Override
        public void setTheme(String packageName, ThemeSetCallback cb) throws RemoteException {
            // Callback and name are kept before any answer or throw, so a test can answer later by
            // hand or still see the name after a failure.
            callback = cb;
            name = packageName;
            if (answer == 9) {
                throw new RemoteException();
            } else if (answer >= 0) {
                cb.onResult(answer);
            }
        }
    }

    /** A binder of another process: reaches {@code b} only through transact. */
    static IBinder remote(final Binder b) {
        // No interface is attached to this Binder, so queryLocalInterface gives null and an
        // asInterface caller has to marshal every call into Parcels.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                return b.transact(code, data, reply, flags);
            }
        };
    }

    final Application app = RuntimeEnvironment.getApplication();

    ActivityController<ThemeActivity> build(int version, Binder service) {
        PackageInfo p = new PackageInfo();
        p.packageName = LAUNCHER;
        p.versionCode = version;
        shadowOf(app.getPackageManager()).installPackage(p);
        // Registered under the launcher's component name, so binding to it reaches the wrapped
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(LAUNCHER, LAUNCHER + ".LauncherThemeService"), remote(service));
        return Robolectric.buildActivity(ThemeActivity.class);
    }

    ThemeDetailActivity start(int version, Binder service) {
        ThemeDetailActivity a = build(version, service).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return a;
    }

    static TextView button(ThemeDetailActivity a) {
        return (TextView) a.findViewById(R.id.theme_controll);
    }

    /** Taps Apply and waits until the dialog goes (or 5 s). */
    static void apply(ThemeDetailActivity a) throws InterruptedException {
        // Cleared so that a toast from an earlier apply is not read as this one's.
        ShadowToast.reset();
        button(a).performClick();
        settle(a);
    }

    static void settle(ThemeDetailActivity a) throws InterruptedException {
        // At most 500 rounds of main-looper idle and 10 ms real sleep, about 5 s in all. It
        // returns early when no dialog exists or the dialog has closed, and returns silently on
        // timeout, so callers assert the outcome themselves.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (a.progressDialog == null || !a.progressDialog.isShowing()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** Whether the answer stopped the timeout's timer (a stopped one takes no task). */
    static boolean timerStopped(ThemeDetailActivity a) {
        try {
            // java.util.Timer rejects schedule with IllegalStateException once cancelled. On a
            // live timer the 60 s task never runs, because the probe cancels the timer right after
            // scheduling it.
            a.timeoutTimer.schedule(new TimeoutTask(a), 60000);
            a.timeoutTimer.cancel();
            return false;
        } catch (IllegalStateException e) {
            return true;
        }
    }

    static boolean logged(String line) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThemeStats")) {
            // A prefix match, so lines may carry more fields after the part checked.
            if (item.msg.startsWith(line)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tapApplySetsThemeStartsLauncherAndFinishes() throws Exception {
        // A real LauncherThemeService reached through remote, so the theme it records can be read
        // back.
        LauncherThemeService launcher = Robolectric.setupService(LauncherThemeService.class);
        ActivityController<ThemeActivity> c = build(10800, (Binder) launcher.onBind(null));
        ThemeDetailActivity a = c.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Apply", button(a).getText().toString());
        button(a).performClick();
        // The dialog is already showing right after the click, before the looper runs.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        settle(a);

        assertFalse(dialog.isShowing());
        assertEquals(app.getPackageName(), launcher.getCurrentTheme());
        assertTrue(logged("beautify_theme_set result=0"));
        // The next started activity is the launcher's home intent.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(LAUNCHER, home.getPackage());
        assertTrue(a.isFinishing());
        assertTrue(timerStopped(a));
        assertNull(ShadowToast.getLatestToast());
        // Destroying unbinds: the one connection moves from bound to unbound.
        c.destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void readsStateAndUnbindsOnConnectWhenDestroyedWhileConnecting() {
        // Created and destroyed before the main looper idles, so the connection arrives after
        // destroy.
        ThemeDetailActivity a = build(10800, new Launcher()).create().destroy().get();
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        shadowOf(Looper.getMainLooper()).idle();
        // The state is still read on connect, but the service is not kept and the connection is
        // unbound.
        assertEquals(7, a.serviceState);
        assertNull(a.themeService);
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void packageNameIsPlainBelow10800AndJsonFrom10800() throws Exception {
        Launcher old = new Launcher();
        // Version 10799, one below 10800, receives the plain package name and finishes without
        // starting another activity.
        ThemeDetailActivity a = start(10799, old);
        apply(a);
        assertEquals(app.getPackageName(), old.name);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        Launcher now = new Launcher();
        // From version 10800 the name is a JSON object whose only key is PACKAGE_NAME.
        a = start(10800, now);
        apply(a);
        JSONObject json = new JSONObject(now.name);
        assertEquals(1, json.length());
        assertEquals(app.getPackageName(), json.getString("PACKAGE_NAME"));
    }

    @Test
    public void failuresAndTimeoutDismissDialogAndToast() throws Exception {
        Launcher launcher = new Launcher();
        ThemeDetailActivity a = start(10800, launcher);
        // Answer 1 is logged as result=1, shows the failure toast and stops the timer.
        launcher.answer = 1;
        apply(a);
        assertTrue(logged("beautify_theme_set result=1"));
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(timerStopped(a));
        // Answer 9 makes setTheme throw, and the same toast follows.
        launcher.answer = 9;
        apply(a);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertTrue(timerStopped(a));

        launcher.answer = -1;
        // Cleared so the loop below can tell when this call reaches the fake.
        launcher.name = null;
        apply(a);
        for (int i = 0; i < 500 && launcher.name == null; i++) {
            Thread.sleep(10);
        }
        assertTrue(a.progressDialog.isShowing());
        // Cancels the real timer, then runs a timeout task by hand in its place.
        a.timeoutTimer.cancel();
        new TimeoutTask(a).run();
        settle(a);
        assertFalse(a.progressDialog.isShowing());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());

        // With no service the tap only shows the toast, and the activity stays open.
        a.themeService = null;
        apply(a);
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void result2SetsButtonsByLauncherState() throws Exception {
        Launcher launcher = new Launcher();
        launcher.answer = -1;
        ThemeDetailActivity a = start(10800, launcher);
        ShadowToast.reset();
        button(a).performClick();
        for (int i = 0; i < 500 && launcher.callback == null; i++) {
            Thread.sleep(10);
        }
        // The package is removed before answering 2, so the button is expected to read Install
        // afterwards.
        shadowOf(app.getPackageManager()).removePackage(LAUNCHER);
        launcher.callback.onResult(2);
        settle(a);
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Install", button(a).getText().toString());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void binderCodeCarriesCallsThroughTransact() throws Exception {
        // An array so the anonymous stub can write the result.
        final int[] result = {-1};
        ThemeSetCallback callback = ThemeSetCallbackStub.asInterface(remote(new ThemeSetCallbackStub() {
            @Override
            public void onResult(int r) {
                result[0] = r;
            }
        }));
        // Travels through transact to the local stub.
        callback.onResult(2);
        assertEquals(2, result[0]);

        Launcher launcher = new Launcher();
        launcher.answer = 1;
        ThemeService service = ThemeServiceBinder.asInterface(remote(launcher));
        assertEquals(7, service.getState());
        // The callback is passed as a binder; the fake answers 1 through it, and that value
        // reaches result.
        service.setTheme("a.b", callback);
        assertEquals("a.b", launcher.name);
        assertEquals(1, result[0]);
    }
}
