/*
 * Stand-in for the launcher (the host program, another app): its theme service. setTheme takes the
 * theme's package name, plain or as JSON {"PACKAGE_NAME": ...}, records it as the current theme
 * and answers 0, or 1 when it names no package. getState answers 0.
 */
package com.telbenex.launcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.telbenex.launcher.theme.service.ThemeServiceBinder;
import com.telbenex.launcher.theme.service.ThemeSetCallback;

import org.json.JSONObject;

public class LauncherThemeService extends Service {
    private String currentTheme;

    @Override
    public IBinder onBind(Intent intent) {
        return new ThemeServiceBinder() {
            @Override
            public int getState() {
                return 0;
            }

            @Override
            public void setTheme(String packageName, ThemeSetCallback callback) throws RemoteException {
                String name = packageName;
                if (name != null && name.startsWith("{")) {
                    try {
                        name = new JSONObject(name).optString("PACKAGE_NAME");
                    } catch (Exception e) {
                        name = null;
                    }
                }
                if (TextUtils.isEmpty(name)) {
                    callback.onResult(1);
                } else {
                    currentTheme = name;
                    callback.onResult(0);
                }
            }
        };
    }

    public String getCurrentTheme() {
        return currentTheme;
    }
}
