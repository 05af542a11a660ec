// Stand-in for the Xiaomi system ad service interfaces (com.miui.*, not served by any registry):
// the binder interfaces the app calls; a service that is not present answers that no ad fills.
package com.miui.externalserver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IExternalMediaSplashAdListener extends IInterface {
    void onAdError(int errorCode) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    abstract class Stub extends Binder implements IExternalMediaSplashAdListener {
        public static final String DESCRIPTOR = "com.miui.externalserver.IExternalMediaSplashAdListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
