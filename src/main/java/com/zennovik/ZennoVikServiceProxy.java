package com.zennovik;

import android.os.IBinder;

public final class ZennoVikServiceProxy implements IZennoVikService
{
    public final IBinder binder;

    public ZennoVikServiceProxy(IBinder iBinder)
    {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
}
