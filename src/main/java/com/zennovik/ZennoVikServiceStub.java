package com.zennovik;

import android.os.Binder;

public abstract class ZennoVikServiceStub extends Binder implements IZennoVikService
{
    public static final int defaultCode = 0;
}
