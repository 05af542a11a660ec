package com.zennovik;

import android.os.IBinder;

public final class ZennoVikCallbackProxy implements com.zennovik.IZennoVikCallback
{
    public final IBinder binder;

    public ZennoVikCallbackProxy(IBinder iBinder)
    {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
