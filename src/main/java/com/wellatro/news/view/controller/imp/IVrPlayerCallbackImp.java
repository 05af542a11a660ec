package com.wellatro.news.view.controller.imp;

import android.os.RemoteException;

import com.wellatro.news.plugexport.IVrPlayerCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's IVrPlayerCallback that the vrplug plugin fetches through HostBinder. Every call of the
 * plugin goes on to the receivers registered here (the VR presenters on screen).
 */
public class IVrPlayerCallbackImp extends IVrPlayerCallback.Stub {
    private static final IVrPlayerCallbackImp instance = new IVrPlayerCallbackImp();

    private final List<IVrPlayerCallback> receivers = new CopyOnWriteArrayList<>();

    public static IVrPlayerCallbackImp getInstance() {
        return instance;
    }

    public void registerReceiver(IVrPlayerCallback receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterReceiver(IVrPlayerCallback receiver) {
        receivers.remove(receiver);
    }

    @Override
    public void onStatus(int status) throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onStatus(status);
        }
    }

    @Override
    public void onVideoPrepared() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onVideoPrepared();
        }
    }

    @Override
    public void onVideoProgress(long position, long duration) throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onVideoProgress(position, duration);
        }
    }

    @Override
    public void onVideoComplete() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onVideoComplete();
        }
    }

    @Override
    public void onFullScreenSwitched() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onFullScreenSwitched();
        }
    }

    @Override
    public void onNormalScreenSwitched() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onNormalScreenSwitched();
        }
    }

    @Override
    public void onPlayPauseClick() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onPlayPauseClick();
        }
    }

    @Override
    public void toggleControllerView() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.toggleControllerView();
        }
    }

    @Override
    public void onVideoError() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onVideoError();
        }
    }

    @Override
    public void onFullScreenState(boolean state) throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.onFullScreenState(state);
        }
    }

    /**
     * True when any receiver is in full screen.
     */
    @Override
    public boolean isFullScreen() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            if (receiver.isFullScreen()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addView() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.addView();
        }
    }

    @Override
    public void removeView() throws RemoteException {
        for (IVrPlayerCallback receiver : receivers) {
            receiver.removeView();
        }
    }
}
