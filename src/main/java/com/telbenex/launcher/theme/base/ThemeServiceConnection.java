/*
 * Links the theme service to the activity. On connect it stores the service interface and reads
 * its state into serviceState, and on disconnect it clears that reference. A disconnect requested
 * before the connection arrives is held in pendingDisconnect and carried out right after
 * connecting.
 */
package com.telbenex.launcher.theme.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telbenex.launcher.theme.service.ThemeServiceBinder;

class ThemeServiceConnection implements ServiceConnection {
    final ThemeDetailActivity activity;
    private boolean pendingDisconnect;

    ThemeServiceConnection(ThemeDetailActivity act){activity=act;pendingDisconnect=false;}

    public void requestDisconnect(){pendingDisconnect=true;}

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.themeService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.themeService = ThemeServiceBinder.asInterface(service);
        // Any exception from getState is ignored, which leaves serviceState as it was.
        try{ activity.serviceState= activity.themeService.getState();}catch(Exception e){}
        if(pendingDisconnect){
            activity.disconnectFromService();
            pendingDisconnect=false;
        }
    }

}
