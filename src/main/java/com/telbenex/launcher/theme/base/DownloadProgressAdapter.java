/*
 * Adapts byte-count progress from the downloader to DownloadListener and passes cancellation
 * through; a null listener counts as never cancelled.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.base.util.DownloadProgressListener;

final class DownloadProgressAdapter implements DownloadProgressListener{

    final DownloadListener callback;

    DownloadProgressAdapter(DownloadListener cb){callback=cb;}

    @Override
    public void onStart() {
    }

    @Override
    public boolean isCancelled() {
        return (callback != null) ? callback.isCancelled() : false;
    }

    @Override
    public void onProgress(int current, int total) {
        if (callback != null) {
            // Progress is scaled to at most 95, for example 512 of 1024 gives 47.5, which leaves
            // the final 100 to downloadTheme.
            callback.onProgress((95.0f * current) / total);
        }
    }
}
