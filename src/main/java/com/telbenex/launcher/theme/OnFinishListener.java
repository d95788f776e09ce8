package com.telbenex.launcher.theme;

/**
 * Notified once the loading view's exit animation ends.
 */
public interface OnFinishListener {
    void onFinish();
}
