package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a thread chosen by number: 0 posts it to the main thread, any other number runs
 * it on a background executor.
 */
public class TaskRunner {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void execute(int thread, Runnable task) {
        if (thread == 0) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            background.execute(task);
        }
    }
}
