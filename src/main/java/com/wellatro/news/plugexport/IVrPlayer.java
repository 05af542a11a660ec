package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Calls into the VR player of the vrplug plugin; VrVideoPlayerView fetches it through RePlugin as a binder.
 */
public interface IVrPlayer extends IInterface {
    long getPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    void onVideoPrepared() throws RemoteException;

    void onVideoPreparing(String url) throws RemoteException;

    void onVideoResume() throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoRelease() throws RemoteException;

    void onVideoDragEnd(int position) throws RemoteException;

    void onVideoSeek(long position) throws RemoteException;

    void onActivityResume() throws RemoteException;

    void onActivityPause() throws RemoteException;

    void switchFullScreen() throws RemoteException;

    void switchNormalScreen() throws RemoteException;

    abstract class Stub extends Binder implements IVrPlayer {
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.IVrPlayer";
        static final int TRANSACTION_getPosition = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getDuration = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onVideoPrepared = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onVideoPreparing = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onVideoResume = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onVideoPause = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onVideoRelease = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onVideoDragEnd = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onVideoSeek = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onActivityResume = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onActivityPause = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_switchFullScreen = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_switchNormalScreen = FIRST_CALL_TRANSACTION + 12;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null; a binder of this process gives its own object; any other is
         * wrapped in a Proxy.
         */
        public static IVrPlayer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IVrPlayer) {
                return (IVrPlayer) local;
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
                case TRANSACTION_getPosition: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = getPosition();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_getDuration: {
                    data.enforceInterface(DESCRIPTOR);
                    long result = getDuration();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case TRANSACTION_onVideoPrepared: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoPrepared();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoPreparing: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoPreparing(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoResume: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoResume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoPause: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoPause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoRelease: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoRelease();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoDragEnd: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoDragEnd(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onVideoSeek: {
                    data.enforceInterface(DESCRIPTOR);
                    onVideoSeek(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onActivityResume: {
                    data.enforceInterface(DESCRIPTOR);
                    onActivityResume();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onActivityPause: {
                    data.enforceInterface(DESCRIPTOR);
                    onActivityPause();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchFullScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    switchFullScreen();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchNormalScreen: {
                    data.enforceInterface(DESCRIPTOR);
                    switchNormalScreen();
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IVrPlayer {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public long getPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getPosition, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getDuration, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoPrepared() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onVideoPrepared, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoPreparing(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    mRemote.transact(TRANSACTION_onVideoPreparing, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoResume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onVideoResume, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onVideoPause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoRelease() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onVideoRelease, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoDragEnd(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(position);
                    mRemote.transact(TRANSACTION_onVideoDragEnd, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onVideoSeek(long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(position);
                    mRemote.transact(TRANSACTION_onVideoSeek, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onActivityResume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onActivityResume, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onActivityPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onActivityPause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void switchFullScreen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchFullScreen, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void switchNormalScreen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchNormalScreen, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
