/*
 * Shows the theme's previews and a control button whose action depends on whether the launcher
 * package is installed. When it is missing, the button downloads the launcher or offers to install
 * an apk downloaded earlier. When it is present, the button asks the bound theme service to apply
 * this package's theme, under a progress dialog with a 10 s timeout. onCreate stores the
 * application context read by the static screen-size getters, registers a package-added receiver
 * and binds the service; onDestroy undoes both. Any other clicked view opens a full-screen gallery
 * on top, which back or an image tap closes.
 */
package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.telbenex.base.util.DownloadPaths;
import com.telbenex.launcher.theme.base.stats.ThemeStats;
import com.telbenex.launcher.theme.base.view.ThemeDetail;
import com.telbenex.launcher.theme.base.view.ThemeDialog;
import com.telbenex.launcher.theme.service.ThemeService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The theme's detail screen: its previews, and the button that installs the launcher or applies
 * the theme through the launcher's theme service.
 */
public class ThemeDetailActivity extends Activity implements View.OnClickListener {
    static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";

    /**
     * Set in onCreate. getScreenWidth and getScreenHeight fail on null if no instance has been
     * created yet.
     */
    static Context appContext;

    protected ThemeDetail themeInfo;

    ThemeService themeService;

    int serviceState;

    /**
     * Receives message 1 when changeTheme finds no connected service.
     */
    Handler handler = new ThemeSetHandler(this);

    /**
     * A new timer is made on each changeTheme call and fires TimeoutTask after 10000 ms.
     */
    Timer timeoutTimer;

    ProgressDialog progressDialog;

    private ThemeServiceConnection serviceConnection;

    /**
     * Holds the result of the last bindService call. onResume binds again while it is false.
     */
    private boolean serviceBound;

    private LauncherInstallReceiver installReceiver;

    private ThemeDownloadTask downloadTask;

    private ThemeImageGallery gallery;

    public static int getScreenWidth() {
        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return appContext.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.theme_detail);
        themeInfo = (ThemeDetail) findViewById(R.id.theme_detail);
        Resources res = getResources();
        themeInfo.setPreviews(res.getDrawable(R.drawable.theme_wallpaper), getPreviews());
        themeInfo.setBlurBackground(res.getDrawable(R.drawable.theme_wallpaper));
        themeInfo.setLauncherStatus(getThemeStatus());
        themeInfo.setOnThemeClickListener(this);

        installReceiver = new LauncherInstallReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // The receiver matches package: URIs, so every app install on the device reaches it, not
        // only the launcher's.
        registerReceiver(installReceiver, filter);
        bindThemeService();
    }

    private List getPreviews() {
        List previews = new ArrayList();
        previews.add(getResources().getDrawable(R.drawable.theme_preview_1));
        previews.add(getResources().getDrawable(R.drawable.theme_preview_2));
        return previews;
    }

    private void bindThemeService() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(LAUNCHER_PACKAGE,
                LAUNCHER_PACKAGE + ".LauncherThemeService"));
        serviceConnection = new ThemeServiceConnection(this);
        // bindService returns false, leaving serviceBound false, when the launcher's service
        // cannot be found.
        serviceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        themeInfo.startHighlight();
        if (!serviceBound) {
            bindThemeService();
        }
    }

    @Override
    protected void onPause() {
        themeInfo.stopHighlight();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(installReceiver);
        if (serviceBound && themeService == null) {
            // Still connecting: ThemeServiceConnection unbinds as soon as it connects
            serviceConnection.requestDisconnect();
        } else {
            disconnectFromService();
        }
        super.onDestroy();
    }

    /**
     * A second call only clears themeService again, because serviceBound is already false.
     */
    void disconnectFromService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
        themeService = null;
    }

    private PackageInfo getLauncherInfo() {
        try {
            return getPackageManager().getPackageInfo(LAUNCHER_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    protected ThemeStatus getThemeStatus() {
        // Any installed version counts as CanApply; no version is checked here.
        return getLauncherInfo() == null ? ThemeStatus.UnInstall : ThemeStatus.CanApply;
    }

    /**
     * @return true when the launcher's versionCode is at least the given one
     */
    boolean use2ndParaPackageName(int versionCode) {
        PackageInfo info = getLauncherInfo();
        // For example, an installed versionCode of 12 checked against 10 gives true; a missing
        // launcher gives false.
        return info != null && info.versionCode >= versionCode;
    }

    boolean isRecommended() {
        // Uses the same test as the UnInstall status.
        return getLauncherInfo() == null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.theme_controll) {
            if (getThemeStatus() == ThemeStatus.UnInstall) {
                // This call also makes this folder the one that DownloadPaths.prepare later
                // creates.
                File dir = DownloadPaths.getDir(this, DownloadPaths.getDirName());
                // An apk under its final name skips a new download; the .tmp file does not count.
                if (new File(dir, DownloadPaths.getApkFileName()).exists()) {
                    ThemeDialog dialog = new ThemeDialog(this);
                    dialog.setConfirmListener(new DialogConfirmListener(this, false, dialog));
                    dialog.setOnKeyListener(new BackKeyListener(this));
                    dialog.show();
                } else {
                    startDownload();
                }
            } else {
                changeTheme();
            }
        } else {
            // Each click on a view other than the control button adds a new gallery over the
            // screen.
            gallery = new ThemeImageGallery(this);
            gallery.setImageClickLinstener(new ImageClickBridge(this));
            gallery.setImages(0, getPreviews());
            addContentView(gallery, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void startDownload() {
        // Auto-apply is set before the download thread starts.
        themeInfo.setIsAutoApply(true);
        downloadTask = new ThemeDownloadTask(this, getString(R.string.launcher_download_url));
        new Thread(downloadTask).start();
    }

    void changeTheme() {
        if (themeService == null) {
            // In this case no dialog or timer is created.
            handler.sendEmptyMessage(1);
            return;
        }
        progressDialog = ProgressDialog.show(this, null, getString(R.string.theme_changing));
        timeoutTimer = new Timer();
        // TimeoutTask runs 10 s after the dialog appears unless timeoutTimer is cancelled first.
        timeoutTimer.schedule(new TimeoutTask(this), 10000);
        new PackageNameNotifyThread(this, getPackageName(), new CancelingMessageSender(this)).start();
    }

    void applyTheme() {
        // The dialog is null when applyTheme runs before any changeTheme has shown one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setPackage(LAUNCHER_PACKAGE);
        // Starting from an activity context with NEW_TASK opens the launcher's home screen in its
        // own task.
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    void setAllButtons(boolean uninstalled) {
        // true shows the uninstalled state, false the state where the theme can be applied.
        themeInfo.setLauncherStatus(uninstalled ? ThemeStatus.UnInstall : ThemeStatus.CanApply);
    }

    /**
     * @param started whether the installer was opened for a downloaded launcher
     */
    void showInstallingThemeDialog(Context context, boolean started, boolean finishAfter) {
        // If the installer was not started, the download runs again. If it was started, the screen
        // closes only when finishAfter is true; otherwise nothing happens.
        if (!started) {
            startDownload();
        } else if (finishAfter) {
            finish();
        }
    }

    void reportStat(String type, String click) {
        // Logged as one line, for example "beautify_theme_guide type=1 click=2".
        ThemeStats.report(false, "beautify_theme_guide", "type", type, "click", click);
    }

    void resetState() {
        if (downloadTask != null) {
            // The task is kept after cancel, so later calls cancel the same task again.
            downloadTask.cancel();
        }
    }

    void onImageClicked() {
        // Call this only while a gallery is attached; it detaches the gallery and drops it.
        ViewGroup parent = (ViewGroup) gallery.getParent();
        parent.removeView(gallery);
        gallery = null;
    }

    @Override
    public void onBackPressed() {
        // An open gallery takes the back press before the activity does.
        if (gallery != null) {
            onImageClicked();
        } else {
            super.onBackPressed();
        }
    }
}
