/*
 * Download callbacks: start, a cancellation check, and bytes so far over total bytes.
 */
package com.telbenex.base.util;

public interface DownloadProgressListener {
    void onStart();

    boolean isCancelled();

    void onProgress(int current, int total);
}
