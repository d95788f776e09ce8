package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.widget.Toast;

final class RetryToastRunnable implements Runnable{

    final Context context;

    RetryToastRunnable(Context c){context=c;}

    public void run() {
        int index= R.string.launcher_failed_retry_notification;
        Toast.makeText(context, index, Toast.LENGTH_SHORT).show();
    }
}
