// Stand-in for the Xiaomi system ad service interfaces (com.miui.*, not served by any registry):
// the binder interfaces the app calls; a service that is not present answers that no ad fills.
package com.miui.systemAdSolution.landingPage;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILandingPageListener extends IInterface {
    void onDownloadPause(String packageName) throws RemoteException;

    void onDownloadStart() throws RemoteException;

    void onDownloadSuccess() throws RemoteException;

    void onDownloadFail(String packageName) throws RemoteException;

    void onDownloadCancel() throws RemoteException;

    void onDownloadProgress(int progress) throws RemoteException;

    void onDownloadPaused() throws RemoteException;

    void onDownloadResume() throws RemoteException;

    void onInstallSuccess() throws RemoteException;

    void onInstallFail(String packageName) throws RemoteException;

    void onDeeplinkSuccess() throws RemoteException;

    void onDeeplinkFail() throws RemoteException;

    void onH5Success() throws RemoteException;

    void onH5Fail() throws RemoteException;

    void onLanuchAppSuccess() throws RemoteException;

    void onLanuchAppFail() throws RemoteException;

    void onInstallStart() throws RemoteException;

    void onMarketDownloadDenied() throws RemoteException;

    void onStartDownloadFail() throws RemoteException;

    abstract class Stub extends Binder implements ILandingPageListener {
        public static final String DESCRIPTOR = "com.miui.systemAdSolution.landingPage.ILandingPageListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
