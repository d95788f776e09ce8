/*
 * Shows the short retry-failure toast; downloadTheme posts it through ThreadUtils.post when a
 * download fails.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.widget.Toast;

final class RetryToastRunnable implements Runnable{

    final Context context;

    RetryToastRunnable(Context c){context=c;}

    public void run() {
        Toast.makeText(context, R.string.launcher_failed_retry_notification, Toast.LENGTH_SHORT).show();
    }
}
