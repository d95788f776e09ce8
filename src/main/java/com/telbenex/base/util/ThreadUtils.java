package com.telbenex.base.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadUtils {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
