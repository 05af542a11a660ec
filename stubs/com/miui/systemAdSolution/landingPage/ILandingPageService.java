// Stand-in for the Xiaomi system ad service interfaces (com.miui.*, not served by any registry):
// the binder interfaces the app calls; a service that is not present answers that no ad fills.
package com.miui.systemAdSolution.landingPage;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public interface ILandingPageService extends IInterface {
    void registerListener(String appInfo, ILandingPageListener listener) throws RemoteException;

    void startDownload(String appInfo, Bundle args) throws RemoteException;

    abstract class Stub extends Binder implements ILandingPageService {
        public static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPage.ILandingPageService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The local service when it is in this process; otherwise one whose downloads cannot start. */
        public static ILandingPageService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILandingPageService) {
                return (ILandingPageService) local;
            }
            return new Unavailable(binder);
        }
    }

    final class Unavailable implements ILandingPageService {
        private final IBinder remote;
        private final Map<String, ILandingPageListener> listeners = new HashMap<>();

        Unavailable(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public void registerListener(String appInfo, ILandingPageListener listener) {
            listeners.put(appInfo, listener);
        }

        @Override
        public void startDownload(String appInfo, Bundle args) throws RemoteException {
            ILandingPageListener listener = listeners.get(appInfo);
            if (listener != null) {
                listener.onStartDownloadFail();
            }
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
