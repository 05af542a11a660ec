package com.zennovik;

import android.os.IBinder;

/**
 * 远程接口代理类
 * 用于跨进程通信的接口代理实现
 */
public final class RemoteProxy implements RemoteInterface {
    public final IBinder binder;

    /**
     * Wraps an existing binder; asBinder returns it unchanged.
     */
    public RemoteProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
