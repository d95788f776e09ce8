/*
 * A background thread that asks the bound theme service to set a theme, handing over the result
 * callback. Depending on use2ndParaPackageName(10800), the package name is sent bare or wrapped as
 * the JSON object {"PACKAGE_NAME": name}.
 */
package com.telbenex.launcher.theme.base;

import android.os.RemoteException;

import com.telbenex.launcher.theme.service.ThemeSetCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PackageNameNotifyThread extends Thread {
    final ThemeDetailActivity activity;
    final String packageName;
    final ThemeSetCallback callback;

    PackageNameNotifyThread(ThemeDetailActivity act, String name, ThemeSetCallback cb) {
        activity=act;packageName=name;callback=cb;
    }

    @Override
    public void run() {
        String paraPackageName = packageName;
        if (activity.use2ndParaPackageName( 10800)){
            JSONObject jsonPara = new JSONObject();
            try{ jsonPara.put("PACKAGE_NAME", packageName);}
            catch (JSONException ee){}
            paraPackageName = jsonPara.toString();
        }
        try {
            activity.themeService.setTheme(paraPackageName, callback);
        } catch (RemoteException e) {
            // On a remote failure the timer is stopped so the timeout cannot repeat the result,
            // and code 1 goes to the handler directly.
            activity.timeoutTimer.cancel();
            activity.handler.sendEmptyMessage(1);
        }
    }
}
