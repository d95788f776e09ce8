package com.telbenex.launcher.theme.base.stats;

import android.util.Log;

/**
 * Stats reporting. The stats server is not part of this app: each event is written as one log
 * line, "event k1=v1 k2=v2 ...".
 */
public class ThemeStats {
    public static void report(boolean force, String event, String... keyValues) {
        StringBuilder line = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        Log.i("ThemeStats", line.toString());
    }
}
