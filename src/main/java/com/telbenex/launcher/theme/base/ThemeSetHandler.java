/*
 * Turns set-theme result codes into actions on the activity; code 1 also comes from TimeoutTask
 * and from failed remote calls. Code 0 reports success, then applies the theme or closes the
 * progress dialog, and finishes the activity. Code 1 reports failure, closes the dialog and shows
 * a long failure toast, and code 2 closes the dialog and updates the buttons. Any other code does
 * nothing.
 */
package com.telbenex.launcher.theme.base;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telbenex.launcher.theme.base.stats.ThemeStats;

class ThemeSetHandler extends Handler {
    final ThemeDetailActivity activity;

    ThemeSetHandler(ThemeDetailActivity a){activity=a;}

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                ThemeStats.report(false, "beautify_theme_set", "result",
                        "0", "inlet", "2", "context", "1");
                // This is the same check that decided in PackageNameNotifyThread whether the
                // package name was sent as JSON.
                if (activity.use2ndParaPackageName(10800)) {
                    activity.applyTheme();
                } else {
                    if(activity.progressDialog != null){
                        activity.progressDialog.dismiss();
                    }
                }
                activity.finish();
                break;
            case 1:
                ThemeStats.report(false, "beautify_theme_set", "result",
                        "1", "inlet", "2", "context", "1");
                if(activity.progressDialog != null){
                    activity.progressDialog.dismiss();
                }

                Toast.makeText(activity, R.string.theme_changing_fail,
                        Toast.LENGTH_LONG).show();
                break;
            case 2:
                if(activity.progressDialog != null){
                    activity.progressDialog.dismiss();
                }
                ThemeStatus status = activity.getThemeStatus();
                // The buttons get true only when the theme status is UnInstall.
                activity.setAllButtons(status == ThemeStatus.UnInstall);
                break;
        }
    }



}
