/*
 * Defines a Binder interface with two calls, showAddComment and sendComment, that take no
 * arguments and return nothing. Stub runs on the receiving side: onTransact maps each transaction
 * code to the matching method of the local implementation. Proxy runs on the calling side: it
 * writes the descriptor token into a Parcel and sends it through the remote IBinder. asInterface
 * chooses between the two. If the remote side does not handle a transaction, Proxy can fall back
 * to a process-wide default implementation.
 */
package com.wellatro.news.plugexport;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZhiboCallback extends IInterface {
    void showAddComment() throws RemoteException;

    void sendComment() throws RemoteException;

    abstract class Stub extends Binder implements IZhiboCallback {
        /**
         * Proxy writes this as the interface token and onTransact checks it, so both processes
         * must use the identical string.
         */
        private static final String DESCRIPTOR = "com.wellatro.news.plugexport.IZhiboCallback";
        public static final int TRANSACTION_sendComment = 2;
        public static final int TRANSACTION_showAddComment = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process, queryLocalInterface returns the Stub itself and calls stay direct.
         * Any other binder is wrapped in a Proxy. A null binder gives null.
         */
        public static IZhiboCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IZhiboCallback) {
                return (IZhiboCallback) iInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * The default can be set only once; a second call with a non-null default throws. Passing
         * null returns false and leaves the slot empty, so a later call still succeeds.
         */
        public static boolean setDefaultImpl(IZhiboCallback iZhiboCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iZhiboCallback != null) {
                Proxy.sDefaultImpl = iZhiboCallback;
                return true;
            }
            return false;
        }

        public static IZhiboCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 runs showAddComment and code 2 runs sendComment. The third code is answered
            // by writing the descriptor. Every other code goes to Binder.
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                this.sendComment();
                // The reply carries a "no exception" header, which Proxy's readException consumes.
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            this.showAddComment();
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IZhiboCallback {
            private IBinder mRemote;
            /**
             * Static, so one fallback is shared by every Proxy in the process.
             */
            public static IZhiboCallback sDefaultImpl;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void showAddComment() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // transact returns false when the remote did not handle the code. Only in that
                    // case, and only when a default is set, the call runs locally on the default.
                    // Otherwise readException rethrows any exception the remote wrote. Flags 0
                    // makes this a blocking two-way call.
                    if (this.mRemote.transact(TRANSACTION_showAddComment, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().showAddComment();
                    return;
                }
                finally {
                    // Runs on every path, including exceptions, so both pooled parcels are always
                    // returned.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void sendComment() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(TRANSACTION_sendComment, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().sendComment();
                    return;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation whose asBinder is null; it is suitable as the argument to
     * setDefaultImpl.
     */
    public class Default implements IZhiboCallback {
        public IBinder asBinder() {
            return null;
        }

        public void showAddComment() throws RemoteException {
        }

        public void sendComment() throws RemoteException {
        }
    }

}
