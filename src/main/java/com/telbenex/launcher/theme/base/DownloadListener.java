/*
 * Callbacks through which a theme download reports start, progress, completion and cancellation.
 */
package com.telbenex.launcher.theme.base;

public interface DownloadListener{
    boolean isCancelled();
    void onProgress(float progress);
    void onStart();
    void onComplete();
}
