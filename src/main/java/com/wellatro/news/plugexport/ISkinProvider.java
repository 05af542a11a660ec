package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.wellatro.news.data.PlugSkinHomeBottomTab;
import com.wellatro.news.data.PlugSkinTopInfoBar;

/**
 * The skins of the skin plugin, fetched through RePlugin (see ReplugSkinProvider).
 */
public interface ISkinProvider extends IInterface {
    PlugSkinHomeBottomTab getPlugHomeBottomTab(String channelId) throws RemoteException;

    PlugSkinTopInfoBar getPlugTopInfoBar(String channelId) throws RemoteException;

    Bundle getPlugSkinInfo(String channelId) throws RemoteException;

    abstract class Stub extends Binder implements ISkinProvider {
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.ISkinProvider";
        static final int TRANSACTION_getPlugHomeBottomTab = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getPlugTopInfoBar = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getPlugSkinInfo = FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder of this process gives its own object; any other is
         * wrapped in a Proxy.
         */
        public static ISkinProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ISkinProvider) {
                return (ISkinProvider) local;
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
                case TRANSACTION_getPlugHomeBottomTab: {
                    data.enforceInterface(DESCRIPTOR);
                    PlugSkinHomeBottomTab result = getPlugHomeBottomTab(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPlugTopInfoBar: {
                    data.enforceInterface(DESCRIPTOR);
                    PlugSkinTopInfoBar result = getPlugTopInfoBar(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPlugSkinInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = getPlugSkinInfo(data.readString());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ISkinProvider {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public PlugSkinHomeBottomTab getPlugHomeBottomTab(String channelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(channelId);
                    mRemote.transact(TRANSACTION_getPlugHomeBottomTab, data, reply, 0);
                    reply.readException();
                    return (reply.readInt() != 0 ? PlugSkinHomeBottomTab.CREATOR.createFromParcel(reply) : null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public PlugSkinTopInfoBar getPlugTopInfoBar(String channelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(channelId);
                    mRemote.transact(TRANSACTION_getPlugTopInfoBar, data, reply, 0);
                    reply.readException();
                    return (reply.readInt() != 0 ? PlugSkinTopInfoBar.CREATOR.createFromParcel(reply) : null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getPlugSkinInfo(String channelId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(channelId);
                    mRemote.transact(TRANSACTION_getPlugSkinInfo, data, reply, 0);
                    reply.readException();
                    return (reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
