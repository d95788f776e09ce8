/*
 * Carries the launcher's setTheme result back into this app. The app subclasses this stub,
 * implements onResult and passes it as the callback. The other side reaches it through a Proxy
 * that sends the int in a Parcel. onTransact unpacks the int and calls onResult, on a Binder
 * thread when the call is remote.
 */
package com.telbenex.launcher.theme.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of ThemeSetCallback, as aidl would write it.
 */
public abstract class ThemeSetCallbackStub extends Binder implements ThemeSetCallback {
    /**
     * Must match the other side's copy, because the Proxy writes it and enforceInterface checks
     * it.
     */
    static final String DESCRIPTOR = "com.telbenex.launcher.theme.service.ThemeSetCallback";

    static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

    public ThemeSetCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local object when the callback lives in this process, else a proxy to it.
     */
    public static ThemeSetCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // Within one process the caller gets this same object, so onResult runs with no
        // transaction.
        if (local instanceof ThemeSetCallback) {
            return (ThemeSetCallback) local;
        }
        return new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_onResult:
                data.enforceInterface(DESCRIPTOR);
                // The int is forwarded exactly as sent; onResult's own code gives it meaning.
                onResult(data.readInt());
                reply.writeNoException();
                return true;
        }
        return super.onTransact(code, data, reply, flags);
    }

    static class Proxy implements ThemeSetCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public void onResult(int result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(result);
                // Flags 0 make the sender wait until onResult has returned on the other side.
                remote.transact(TRANSACTION_onResult, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
