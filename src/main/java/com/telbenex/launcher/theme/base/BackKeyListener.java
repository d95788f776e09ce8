/*
 * Handles the back key on a dialog of the theme detail activity. On key-down it reports stats,
 * with "1" for a recommended theme and "2" otherwise, then resets the activity's state and
 * finishes it.
 */
package com.telbenex.launcher.theme.base;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telbenex.launcher.theme.base.stats.ThemeStats;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ThemeDetailActivity activity;

    BackKeyListener(ThemeDetailActivity a) {activity = a;}

    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the key-down event acts, so one press does not report twice.
            if(event.getAction() == KeyEvent.ACTION_DOWN) {
                if (activity.isRecommended()) {
                    activity.reportStat("1", "3");
                } else {
                    activity.reportStat("2", "3");
                }
                ThemeStats.report(false, "beautify_theme_detail", "click",
                        "18", "inlet", "2", "context", "1");


                activity.resetState();
                activity.finish();
            }
        }

        // Returning false leaves the key event to the dialog's own handling.
        return false;
    }
}
