/*
 * Marshals ThemeService calls between processes. A service subclasses this Binder and implements
 * getState and setTheme. A client calls asInterface on the IBinder it receives and gets either
 * that same object or a Proxy that writes each call into a Parcel. The Proxy and onTransact must
 * agree on the descriptor, the transaction codes and the order of values in each parcel.
 */
package com.telbenex.launcher.theme.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder side of ThemeService, as aidl would write it.
 */
public abstract class ThemeServiceBinder extends Binder implements ThemeService {
    /**
     * The Proxy writes this string as the interface token and enforceInterface checks it, so both
     * sides must use the same string.
     */
    static final String DESCRIPTOR = "com.telbenex.launcher.theme.service.ThemeService";

    static final int TRANSACTION_getState = IBinder.FIRST_CALL_TRANSACTION;

    /**
     * Changing either code breaks calls to or from a peer that still uses the old numbers.
     */
    static final int TRANSACTION_setTheme = IBinder.FIRST_CALL_TRANSACTION + 1;

    public ThemeServiceBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * The local object when the service runs in this process, else a proxy to it.
     */
    public static ThemeService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ThemeService) {
            return (ThemeService) local;
        }
        // Any other binder, such as the launcher's in another process, is wrapped in a Proxy.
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
            case TRANSACTION_getState:
                // Rejects a parcel whose token is not this descriptor before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                int state = getState();
                // writeNoException comes before the result, matching the Proxy's readException
                // followed by readInt.
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            case TRANSACTION_setTheme:
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                // A null callback binder reaches setTheme as null.
                setTheme(packageName, ThemeSetCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
        }
        // Unknown codes go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

    static class Proxy implements ThemeService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        @Override
        public int getState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Flags 0 make a blocking two-way call that waits for the reply.
                remote.transact(TRANSACTION_getState, data, reply, 0);
                // Rethrows, in this process, an exception the service wrote into the reply.
                reply.readException();
                return reply.readInt();
            } finally {
                // The parcels return to the pool even when transact throws.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public void setTheme(String packageName, ThemeSetCallback callback) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                // A null callback is sent as a null binder, which the service side turns back into
                // null.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                remote.transact(TRANSACTION_setTheme, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
