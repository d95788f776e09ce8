/*
 * Turns download callbacks for a theme package into scheduled updates on the activity's theme
 * info. When the download completes, it renames the temp file to the package file name, deletes
 * every other file in the download folder, and installs the package if auto-apply is on. The
 * cancelled flag is set from outside and read through isCancelled.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.base.util.DownloadPaths;

import java.io.File;

class ActivityDownloadListener implements DownloadListener{
    final ThemeDetailActivity activity;
    public boolean cancelled;

    ActivityDownloadListener(ThemeDetailActivity a){activity=a;cancelled=false;}

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void onStart() {
        activity.themeInfo.scheduleLoad();
    }

    @Override
    public void onProgress(float v) {
        // The value is 0 to 95 from DownloadProgressAdapter, then 100 from downloadTheme, and the
        // cast truncates it, so 47.5 becomes 47.
        activity.themeInfo.scheduleUpdate((int) v);
    }

    @Override
    public void onComplete() {

        // The progress is put back to 0 before the refresh, so the shown state no longer reflects
        // the finished download.
        activity.themeInfo.scheduleUpdate(0);
        activity.themeInfo.scheduleRefresh();

        // Rename the latest downloaded theme package file to its final name
        File dir = DownloadPaths.getDir(ThemeDetailActivity.appContext, DownloadPaths.getDirName());
        File prevFile = new File(dir, DownloadPaths.getTempFileName());
        File newFile = new File(dir, DownloadPaths.getApkFileName());

        if (prevFile != null) {
            prevFile.renameTo(newFile);
        }

        // Remove all previous files in the folder
        File[] fileArray = dir.listFiles();

        if (fileArray.length != 0) {
            int len = fileArray.length;

            for (int i = 0; i < len; i++) {
                // Only the file with the final package name survives, so if the rename failed the
                // temp file is deleted here too.
                if (!newFile.getName().equals(fileArray[i].getName())) {
                    fileArray[i].delete();
                }
            }
        }

        // With auto-apply on, the installer starts right after the cleanup, using the file kept
        // above.
        if (activity.themeInfo.getIsAutoApply() == true) {
            ThemeFiles.installDownloadedTheme(ThemeDetailActivity.appContext);
        }

    }
}
