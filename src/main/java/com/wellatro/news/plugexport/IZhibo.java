/*
 * Defines a four-call Binder interface and the AIDL-style transport for it. The calls are a
 * boolean query, two notifications carrying a video id and a second string about fetching a URL,
 * and a favorite notification carrying an int, a string and an int. Stub decodes each numbered
 * transaction into a call on a subclass, and Proxy encodes calls into Parcels and sends them
 * through its IBinder. asInterface chooses between a same-process object and a Proxy. When
 * transact returns false, a fallback installed once through setDefaultImpl, and shared by all
 * proxies, handles the call.
 */
package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZhibo extends IInterface {
    boolean tryGetCoinForComment() throws RemoteException;

    void onFetchMiguUrlSuccess(String videoId, String url) throws RemoteException;

    void onFetchMiguUrlFailed(String videoId, String failedMsg) throws RemoteException;

    void onFavorite(int docType, String docId, int state) throws RemoteException;

    abstract class Stub extends Binder implements IZhibo {
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.IZhibo";
        /**
         * The codes are FIRST_CALL_TRANSACTION plus 0 to 3 in the interface's declaration order,
         * even though the constants are listed here in reverse: tryGetCoinForComment is 1 and
         * onFavorite is 4.
         */
        public static final int TRANSACTION_onFavorite = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_onFetchMiguUrlFailed = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_onFetchMiguUrlSuccess = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_tryGetCoinForComment = FIRST_CALL_TRANSACTION;

        /**
         * Attaching under DESCRIPTOR lets queryLocalInterface find this object, so same-process
         * callers get it directly instead of through a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a local implementation is returned as itself, and anything
         * else is wrapped in a new Proxy.
         */
        public static IZhibo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IZhibo) {
                return (IZhibo) iInterface;
            }
            return new Proxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the tryGetCoinForComment case assigns this; it is sent back as 1 or 0 after the
            // no-exception header.
            boolean value;
            switch (code) {
                case TRANSACTION_tryGetCoinForComment /*1*/:
                    data.enforceInterface(DESCRIPTOR);
                    value = tryGetCoinForComment();
                    reply.writeNoException();
                    reply.writeInt(value ? 1 : 0);
                    return true;
                case TRANSACTION_onFetchMiguUrlSuccess /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The two strings are read in argument order, video id first and then url,
                    // matching the Proxy's writes.
                    onFetchMiguUrlSuccess(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFetchMiguUrlFailed /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    onFetchMiguUrlFailed(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFavorite /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads docType, then docId, then state, the same order in which the Proxy
                    // writes them.
                    onFavorite(data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                // This code is handled inside the switch without enforceInterface, and the reply
                // carries only the descriptor string.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * One-shot setter for the fallback shared by every Proxy: a second successful call throws
         * IllegalStateException, and null returns false without storing anything.
         */
        public static boolean setDefaultImpl(IZhibo impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IZhibo getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements IZhibo {
            /**
             * Static, so every Proxy sees the same fallback once it has been set.
             */
            public static IZhibo sDefaultImpl;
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

            public boolean tryGetCoinForComment() throws RemoteException {
                boolean result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The remote reply is used when transact reports the code handled or when no
                    // fallback is set. readException rethrows any remote exception before the int
                    // result is read. Example: a reply int of 0 yields false, and any non-zero int
                    // yields true.
                    if (this.mRemote.transact(TRANSACTION_tryGetCoinForComment, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = true;
                        } else {
                            result = false;
                        }
                    } else {
                        // The fallback answers only when transact returns false and a default
                        // implementation has been installed.
                        result = getDefaultImpl().tryGetCoinForComment();
                    }
                    return result;
                } finally {
                    // The pooled Parcels go back in finally on every path, including when
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFetchMiguUrlSuccess(String videoId, String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(videoId);
                    data.writeString(url);
                    if (this.mRemote.transact(TRANSACTION_onFetchMiguUrlSuccess, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onFetchMiguUrlSuccess(videoId, url);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFetchMiguUrlFailed(String videoId, String failedMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(videoId);
                    data.writeString(failedMsg);
                    if (this.mRemote.transact(TRANSACTION_onFetchMiguUrlFailed, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onFetchMiguUrlFailed(videoId, failedMsg);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onFavorite(int docType, String docId, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(docType);
                    data.writeString(docId);
                    data.writeInt(state);
                    if (this.mRemote.transact(TRANSACTION_onFavorite, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    getDefaultImpl().onFavorite(docType, docId, state);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Fallback with no effect: every void method is empty, tryGetCoinForComment answers false, and
     * asBinder is null.
     */
    class Default implements IZhibo {
        public IBinder asBinder() {
            return null;
        }

        public void onFavorite(int docType, String docId, int state) throws RemoteException {
        }

        public void onFetchMiguUrlFailed(String videoId, String failedMsg) throws RemoteException {
        }

        public void onFetchMiguUrlSuccess(String videoId, String url) throws RemoteException {
        }

        public boolean tryGetCoinForComment() throws RemoteException {
            return false;
        }
    }
}
