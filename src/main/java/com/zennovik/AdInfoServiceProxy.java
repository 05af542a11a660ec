/*
 * Wraps the IBinder of an IAdInfoService peer and returns it from asBinder; it declares no calls
 * of its own.
 */
package com.zennovik;

import android.os.IBinder;

public final class AdInfoServiceProxy implements IAdInfoService {
    public final IBinder remote;

    public AdInfoServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
