package com.telbenex.base.util;

/**
 * Posts UI work to the main thread.
 */
public class TaskScheduler {
    public static void post(Runnable task) {
        ThreadUtils.post(task);
    }
}
