package com.zennovik;

import android.os.IBinder;

/**
 * Holds the remote binder for IZennoVikRemote. It declares no calls beyond asBinder.
 */
public final class ConfigServiceProxy implements IZennoVikRemote {
    public final IBinder remote;

    public ConfigServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
