/*
 * Defines a Binder callback contract of thirteen calls for a video player, plus the AIDL-style
 * plumbing that carries those calls between processes. Stub is the receiving side. Its onTransact
 * reads a transaction code, checks the interface token, unpacks arguments in the order Proxy wrote
 * them, and calls the matching abstract method on a subclass. Proxy is the sending side: each
 * method writes the token and arguments, calls transact on the held IBinder, and reads back an
 * exception header plus, for isFullScreen only, an int result. asInterface chooses between a
 * same-process object and a new Proxy, and a fallback shared by every Proxy can be installed once
 * through setDefaultImpl.
 */
package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a Proxy implementation forwards the call across
 * Binder; isFullScreen is the only method that returns a value to the caller.
 */
public interface IVrPlayerCallback extends IInterface {
    void onStatus(int status) throws RemoteException;

    void onVideoPrepared() throws RemoteException;

    /**
     * Carried as two longs, position first; the receiving side reads them back in the same order,
     * so both sides must change together if the parameters are ever reordered.
     */
    void onVideoProgress(long position, long duration) throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onFullScreenSwitched() throws RemoteException;

    void onNormalScreenSwitched() throws RemoteException;

    void onPlayPauseClick() throws RemoteException;

    void toggleControllerView() throws RemoteException;

    void onVideoError() throws RemoteException;

    /**
     * Sent as an int, 1 for true and 0 for false; the receiving side treats any non-zero int as
     * true.
     */
    void onFullScreenState(boolean state) throws RemoteException;

    boolean isFullScreen() throws RemoteException;

    void addView() throws RemoteException;

    void removeView() throws RemoteException;

    /**
     * Receiving base class: a subclass supplies the thirteen methods, and this class turns
     * incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements IVrPlayerCallback {
        /**
         * Interface token written first into every request and checked by enforceInterface on
         * receipt; sender and receiver must use the same string, or enforceInterface rejects each
         * call.
         */
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.IVrPlayerCallback";
        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, and follow the interface's
         * declaration order; Proxy and onTransact must agree on every number, so inserting a
         * method in the middle renumbers every method after it.
         */
        public static final int TRANSACTION_onStatus = (FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onVideoPrepared = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onVideoProgress = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onVideoComplete = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onFullScreenSwitched = (FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_onNormalScreenSwitched = (FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_onPlayPauseClick = (FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_toggleControllerView = (FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_onVideoError = (FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_onFullScreenState = (FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_isFullScreen = (FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_addView = (FIRST_CALL_TRANSACTION + 11);
        public static final int TRANSACTION_removeView = (FIRST_CALL_TRANSACTION + 12);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on this same Binder
            // returns it and asInterface can skip building a Proxy in-process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in this process and implements the
         * interface, it returns that object directly; otherwise it wraps the binder in a new Proxy
         * on each call.
         */
        public static IVrPlayerCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IVrPlayerCallback) {
                return (IVrPlayerCallback) iInterface;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns true when the code is handled. Each case checks the token, reads arguments in
         * the Proxy's write order, runs the method, and writes a no-exception header before any
         * result.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Scratch flag shared by the two boolean cases; it starts false, so the
            // onFullScreenState case only needs to set it when the int read is non-zero.
            boolean value = false;
            // This code is answered before the switch and without enforceInterface; the reply
            // carries only the descriptor string.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_onStatus /*1*/:
                    data.enforceInterface(DESCRIPTOR);
                    onStatus(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onVideoPrepared /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    onVideoPrepared();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onVideoProgress /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first long read becomes
                    // position and the second becomes duration, matching the Proxy's write order.
                    onVideoProgress(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onVideoComplete /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    onVideoComplete();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFullScreenSwitched /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    onFullScreenSwitched();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onNormalScreenSwitched /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    onNormalScreenSwitched();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onPlayPauseClick /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    onPlayPauseClick();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_toggleControllerView /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    toggleControllerView();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onVideoError /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    onVideoError();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFullScreenState /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Example: an incoming 1 sets value to true, an incoming 0 leaves it false,
                    // and any other non-zero int also counts as true.
                    if (data.readInt() != 0) {
                        value = true;
                    }
                    onFullScreenState(value);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_isFullScreen /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    value = isFullScreen();
                    reply.writeNoException();
                    // The int result comes after the no-exception header, which is the order in
                    // which Proxy.isFullScreen reads them.
                    reply.writeInt(value ? 1 : 0);
                    return true;
                case TRANSACTION_addView /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    addView();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeView /*13*/:
                    data.enforceInterface(DESCRIPTOR);
                    removeView();
                    reply.writeNoException();
                    return true;
                default:
                    // Any code other than 1 through 13 or the descriptor code goes to Binder's own
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Installs the fallback that every Proxy uses when transact returns false. A second call
         * after a successful one throws IllegalStateException. Passing null stores nothing and
         * returns false, and a real implementation can still be set afterwards.
         */
        public static boolean setDefaultImpl(IVrPlayerCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IVrPlayerCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client side wrapping a Binder that may live in another process. Each method fills a
         * pooled request Parcel, sends it synchronously with flags 0, and unpacks the reply.
         */
        public static class Proxy implements IVrPlayerCallback {
            /**
             * Static, so one fallback is shared by all Proxy instances; it is assigned only
             * through setDefaultImpl.
             */
            public static IVrPlayerCallback sDefaultImpl;
            /**
             * Target of every transact call, and also what asBinder hands back so the caller can
             * pass the binder on.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void onStatus(int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    // If transact reports the code handled, or no fallback is set, readException
                    // rethrows any exception the remote side wrote into the reply header. Only
                    // when transact returns false and a fallback exists does the call go to
                    // getDefaultImpl instead.
                    if (this.mRemote.transact(TRANSACTION_onStatus, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onStatus(status);
                } finally {
                    // Both Parcels come from Parcel.obtain's pool and are returned in finally, on
                    // the remote, fallback and exception paths alike.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onVideoPrepared() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onVideoPrepared, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onVideoPrepared();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onVideoProgress(long position, long duration) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(position);
                    data.writeLong(duration);
                    // The longs are written position then duration, which is the order onTransact
                    // reads them in.
                    if (this.mRemote.transact(TRANSACTION_onVideoProgress, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onVideoProgress(position, duration);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onVideoComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onVideoComplete, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onVideoComplete();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFullScreenSwitched() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onFullScreenSwitched, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onFullScreenSwitched();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onNormalScreenSwitched() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onNormalScreenSwitched, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onNormalScreenSwitched();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onPlayPauseClick() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onPlayPauseClick, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onPlayPauseClick();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void toggleControllerView() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_toggleControllerView, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().toggleControllerView();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onVideoError() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_onVideoError, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onVideoError();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFullScreenState(boolean state) throws RemoteException {
                // Booleans go over the wire as ints: true becomes 1 and false stays 0, matching
                // the non-zero test on the receiving side.
                int value = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (state) {
                        value = 1;
                    }
                    data.writeInt(value);
                    if (this.mRemote.transact(TRANSACTION_onFullScreenState, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onFullScreenState(state);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isFullScreen() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean result;
                    if (this.mRemote.transact(TRANSACTION_isFullScreen, data, reply, 0) || getDefaultImpl() == null) {
                        // The reply holds the exception header followed by an int, so
                        // readException must run first for the int to be read from the right
                        // position. Example: a header followed by 1 yields true.
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        // Fallback path: the answer comes from the shared default implementation
                        // rather than from the reply.
                        result = getDefaultImpl().isFullScreen();
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void addView() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_addView, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().addView();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void removeView() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_removeView, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().removeView();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing: every void method is empty, isFullScreen reports false,
     * and asBinder returns null, so it has no Binder to hand to another process.
     */
    class Default implements IVrPlayerCallback {
        public void addView() throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }

        public boolean isFullScreen() throws RemoteException {
            return false;
        }

        public void onFullScreenState(boolean state) throws RemoteException {
        }

        public void onFullScreenSwitched() throws RemoteException {
        }

        public void onNormalScreenSwitched() throws RemoteException {
        }

        public void onPlayPauseClick() throws RemoteException {
        }

        public void onStatus(int status) throws RemoteException {
        }

        public void onVideoComplete() throws RemoteException {
        }

        public void onVideoError() throws RemoteException {
        }

        public void onVideoPrepared() throws RemoteException {
        }

        public void onVideoProgress(long position, long duration) throws RemoteException {
        }

        public void removeView() throws RemoteException {
        }

        public void toggleControllerView() throws RemoteException {
        }
    }
}
