/*
 * Fixed names for the launcher download and its folder. prepare returns false until getDir has
 * been called at least once.
 */
package com.telbenex.base.util;

import android.content.Context;

import java.io.File;

/**
 * Names and places of the launcher download. getDir remembers the folder that prepare creates.
 */
public class DownloadPaths {
    private static File dir;

    public static String getDirName() {
        return "download";
    }

    public static File getDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        // Uses internal storage when external storage is unavailable. Each call replaces the
        // folder that prepare will create.
        dir = new File(base != null ? base : context.getFilesDir(), name);
        return dir;
    }

    public static boolean prepare() {
        // True when the folder already exists or mkdirs has just made it.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static String getTempFileName() {
        return "launcher.apk.tmp";
    }

    public static String getApkFileName() {
        return "launcher.apk";
    }
}
