// Stand-in for the Xiaomi system ad service interfaces (com.miui.*, not served by any registry):
// the binder interfaces the app calls; a service that is not present answers that no ad fills.
package com.miui.externalserver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IExternalMediaSplashAdService extends IInterface {
    /** Error code answered when the system splash service cannot serve an ad. */
    int ERROR_NO_AD = -1;

    void requestSplashAd(String packageName, IExternalMediaSplashAdListener listener, Bundle extras)
            throws RemoteException;

    void cancelSplashAd(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IExternalMediaSplashAdService {
        public static final String DESCRIPTOR = "com.miui.externalserver.IExternalMediaSplashAdService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local service when it is in this process; otherwise one that has no ad to give. */
        public static IExternalMediaSplashAdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IExternalMediaSplashAdService) {
                return (IExternalMediaSplashAdService) local;
            }
            return new NoFill(binder);
        }
    }

    final class NoFill implements IExternalMediaSplashAdService {
        private final IBinder remote;

        NoFill(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public void requestSplashAd(String packageName, IExternalMediaSplashAdListener listener, Bundle extras)
                throws RemoteException {
            if (listener != null) {
                listener.onAdError(ERROR_NO_AD);
            }
        }

        @Override
        public void cancelSplashAd(String packageName) {
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
