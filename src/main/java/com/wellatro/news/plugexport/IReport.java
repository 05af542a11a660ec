package com.wellatro.news.plugexport;

import android.content.ContentValues;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Reports that plugins hand to the host's reporting (see ReportImp).
 */
public interface IReport extends IInterface {
    void logEvent0(String key) throws RemoteException;

    void logEvent1(String key, int value) throws RemoteException;

    void logEvent2(String key, Bundle bundle) throws RemoteException;

    void logEvent3(String key, Bundle bundle, int value) throws RemoteException;

    void offlineLog(int eventType, Bundle action, Bundle entity, Bundle antispam, ContentValues params) throws RemoteException;

    void postOnlineReport(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IReport {
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.IReport";
        static final int TRANSACTION_logEvent0 = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_logEvent1 = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_logEvent2 = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_logEvent3 = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_offlineLog = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_postOnlineReport = FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder of this process gives its own object; any other is
         * wrapped in a Proxy.
         */
        public static IReport asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IReport) {
                return (IReport) local;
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
                case TRANSACTION_logEvent0: {
                    data.enforceInterface(DESCRIPTOR);
                    logEvent0(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logEvent1: {
                    data.enforceInterface(DESCRIPTOR);
                    logEvent1(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logEvent2: {
                    data.enforceInterface(DESCRIPTOR);
                    logEvent2(data.readString(), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_logEvent3: {
                    data.enforceInterface(DESCRIPTOR);
                    logEvent3(data.readString(), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null), data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_offlineLog: {
                    data.enforceInterface(DESCRIPTOR);
                    offlineLog(data.readInt(), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null), (data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null), (data.readInt() != 0 ? ContentValues.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_postOnlineReport: {
                    data.enforceInterface(DESCRIPTOR);
                    postOnlineReport((data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null));
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IReport {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void logEvent0(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    mRemote.transact(TRANSACTION_logEvent0, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void logEvent1(String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    data.writeInt(value);
                    mRemote.transact(TRANSACTION_logEvent1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void logEvent2(String key, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_logEvent2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void logEvent3(String key, Bundle bundle, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(value);
                    mRemote.transact(TRANSACTION_logEvent3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void offlineLog(int eventType, Bundle action, Bundle entity, Bundle antispam, ContentValues params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(eventType);
                    if (action != null) {
                        data.writeInt(1);
                        action.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (entity != null) {
                        data.writeInt(1);
                        entity.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (antispam != null) {
                        data.writeInt(1);
                        antispam.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_offlineLog, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void postOnlineReport(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_postOnlineReport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
