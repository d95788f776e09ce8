/*
 * The confirm button of a theme dialog starts installing the downloaded package. It passes whether
 * a package file was found, together with the finish-after flag, to the activity's installing
 * dialog, and then closes this dialog.
 */
package com.telbenex.launcher.theme.base;

import android.view.View;

import com.telbenex.launcher.theme.base.view.ThemeDialog;

class DialogConfirmListener implements View.OnClickListener {

    final ThemeDetailActivity activity;
    final boolean finishAfter;
    final ThemeDialog dialog;

    DialogConfirmListener(ThemeDetailActivity a, boolean afterFinish, ThemeDialog d) {
        activity = a;
        finishAfter = afterFinish;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The install runs first because its result is an argument here.
        activity.showInstallingThemeDialog(activity,
                ThemeFiles.installDownloadedTheme(
                        activity), finishAfter);
        dialog.dismiss();
    }
}
