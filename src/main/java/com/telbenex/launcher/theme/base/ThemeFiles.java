/*
 * Static helpers for theme package files: recursive deletion, downloading into the temp file of
 * the download folder, and starting the system package installer on the final package file.
 * downloadTheme writes to the temp name, and ActivityDownloadListener.onComplete renames that file
 * afterwards, so installDownloadedTheme finds a file only after a completed download.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telbenex.base.util.DownloadPaths;
import com.telbenex.base.util.Downloader;
import com.telbenex.base.util.ThreadUtils;
import com.telbenex.launcher.theme.base.stats.ThemeStats;

import java.io.File;

public class ThemeFiles {
    public static void deleteFile(File file) {
        deleteRecursively(file, true);
    }

    /**
     * Children of a directory are always removed through deleteFile. deleteDir decides only
     * whether the given file or directory itself is deleted, so false on a plain file does
     * nothing.
     */
    public static void deleteRecursively(File file, boolean deleteDir) {
        File[] files;

        if (file.isFile()) {
            if (deleteDir) {
                file.delete();
            }
        } else if (file.isDirectory()) {
            files = file.listFiles();

            // listFiles returns null when the directory cannot be read, and that case is treated
            // like an empty one.
            if (files == null || files.length == 0) {
                if (deleteDir) {
                    file.delete();
                }

                return;
            }

            for (File f : files) {
                deleteFile(f);
            }

            if (deleteDir) {
                file.delete();
            }
        }
    }

    public static void downloadTheme(Context context, String url,
                                     DownloadListener listener) {
        if (listener != null) {
            listener.onStart();
        }

        File dir = DownloadPaths.getDir(context, DownloadPaths.getDirName());
        DownloadPaths.prepare();
        File downloadFile = new File(dir, DownloadPaths.getTempFileName());
        int length = Downloader.download(url, downloadFile.getAbsolutePath(),
                new DownloadProgressAdapter(listener));

        // A length of -1 marks a failed download, which shows the retry toast, removes the partial
        // temp file and reports a stat.
        if (length == -1) {
            ThreadUtils.post(new RetryToastRunnable(context));

            if (downloadFile != null && downloadFile.exists()) {
                deleteFile(downloadFile);
            }

            ThemeStats.report(false, "beautify_theme_detail", "click", "40",
                    "inlet", "2", "context", "1");
        }

        // Failure does not return early, so the listener still gets 100 and onComplete unless
        // cancelled, and cancelling skips the rename and cleanup in onComplete.
        if (listener != null && !listener.isCancelled()) {
            listener.onProgress(100);
            listener.onComplete();
        }
    }

    /**
     * @return true if there is a file to install
     */
    public static boolean installDownloadedTheme(Context context) {
        File dir = DownloadPaths.getDir(context, DownloadPaths.getDirName());
        File apkFile = new File(dir, DownloadPaths.getApkFileName());
        boolean result = false;

        // With no package file, no activity starts and the method returns false.
        if (apkFile.exists()) {
            Uri uri = Uri.fromFile(apkFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is required when starting an activity from a non-activity context such as
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            result = true;
        }

        return result;
    }
}
