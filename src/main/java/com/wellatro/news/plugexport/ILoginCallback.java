package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Login results sent across the plugin boundary: a finished login with its data, or a status such as a failure or a cancel.
 */
public interface ILoginCallback extends IInterface {
    void onLogin(int accountType, int status, Bundle bundle) throws RemoteException;

    void onLoginStatus(int accountType, int status, Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements ILoginCallback {
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.ILoginCallback";
        static final int TRANSACTION_onLogin = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onLoginStatus = FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder of this process gives its own object; any other is
         * wrapped in a Proxy.
         */
        public static ILoginCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILoginCallback) {
                return (ILoginCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onLogin: {
                    data.enforceInterface(DESCRIPTOR);
                    onLogin(data.readInt(), data.readInt(), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoginStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    onLoginStatus(data.readInt(), data.readInt(), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ILoginCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onLogin(int accountType, int status, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(accountType);
                    data.writeInt(status);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onLogin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLoginStatus(int accountType, int status, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(accountType);
                    data.writeInt(status);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onLoginStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
