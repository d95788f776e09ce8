package com.telbenex.launcher.theme.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The launcher's theme service, as the launcher exports it.
 */
public interface ThemeService extends IInterface {
    int getState() throws RemoteException;

    void setTheme(String packageName, ThemeSetCallback callback) throws RemoteException;
}
