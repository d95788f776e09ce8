package com.telbenex.launcher.theme.service;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * How the launcher answers a setTheme call: 0 set, 1 failed, 2 the launcher's state changed.
 */
public interface ThemeSetCallback extends IInterface {
    void onResult(int result) throws RemoteException;
}
