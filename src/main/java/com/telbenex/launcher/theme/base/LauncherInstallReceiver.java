/*
 * A broadcast receiver that updates the launcher status stored in the theme info from the
 * activity's current theme status. It does this only for the com.telbenex.launcher package and
 * only while theme info exists.
 */
package com.telbenex.launcher.theme.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LauncherInstallReceiver extends BroadcastReceiver {
    final ThemeDetailActivity activity;
    LauncherInstallReceiver(ThemeDetailActivity a){activity=a;}
    @Override
    public void onReceive(Context context, Intent intent) {
        // The package name is the scheme-specific part of the data URI, so
        // "package:com.telbenex.launcher" yields "com.telbenex.launcher".
        String packageName = intent.getData().getSchemeSpecificPart();

        if ("com.telbenex.launcher".equals(packageName)
                && activity.themeInfo != null) {
            activity.themeInfo.setLauncherStatus(activity.getThemeStatus());
        }
    }
}
