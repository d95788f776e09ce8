package com.telbenex.base.util;

import com.telbenex.launcher.cmbase.utils.TaskRunner;

/**
 * Posts work to the main thread.
 */
public class ThreadUtils {
    public static void post(Runnable task) {
        TaskRunner.execute(0, task);
    }
}
