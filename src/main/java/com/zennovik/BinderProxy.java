/*
 * Holds a remote IBinder and returns that same object from asBinder, adapting it to
 * RemoteServiceInterface.
 */
package com.zennovik;

import android.os.IBinder;

// 代理实现，包装远程 IBinder
public final class BinderProxy implements RemoteServiceInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
