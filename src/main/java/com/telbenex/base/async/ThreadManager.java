package com.telbenex.base.async;

import com.telbenex.launcher.cmbase.utils.TaskRunner;

/**
 * Runs work on a background executor.
 */
public class ThreadManager {
    public static void post(Runnable task) {
        TaskRunner.execute(1, task);
    }
}
