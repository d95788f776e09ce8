/*
 * Order matters in start: the launcher package and its service binding are registered before the
 * activity is built, so they exist from its first lifecycle call. The capture happens only after
 * four simulated seconds of main-looper work. printTexts walks the decor view's tree recursively.
 */
package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbenex.launcher.LauncherThemeService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric as Android (not part of the test suite; the README's start
 * command runs it). Does the host's part: the launcher is installed with its theme service, then
 * ThemeActivity starts from the launcher intent. Prints the screen's visible texts and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric log calls go to standard out, so they appear between the printed lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.telbenex.launcher";
        launcher.versionCode = 10800;
        shadowOf(app.getPackageManager()).installPackage(launcher);
        // Each bindService to this component is answered with the binder from onBind of a real
        // LauncherThemeService that Robolectric creates in this process.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.telbenex.launcher", LauncherThemeService.class.getName()),
                Robolectric.setupService(LauncherThemeService.class).onBind(null));

        // Uses the app's own launch intent, so the activity starts as it would from the home
        // screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, intent).setup().get();
        // Runs the tasks due within four seconds on the simulated clock, so delayed work posted
        // during setup has happened before the capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(root);
        // Uses the decor view's laid-out size; a width or height of zero would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; the target folder must exist or the
        // FileOutputStream constructor throws.
        File file = new File("target/screenshot.png");
        FileOutputStream out = new FileOutputStream(file);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden subtrees are
        // skipped, and empty texts are skipped as well.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
