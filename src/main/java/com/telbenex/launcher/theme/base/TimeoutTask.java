/*
 * Reports a set-theme timeout by sending code 1, the code a failed remote call also sends, to the
 * activity's handler.
 */
package com.telbenex.launcher.theme.base;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {

    final ThemeDetailActivity activity;

    TimeoutTask(ThemeDetailActivity a){activity=a;}

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }

}
