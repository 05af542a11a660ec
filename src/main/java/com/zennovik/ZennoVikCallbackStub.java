package com.zennovik;

import android.os.Binder;

public abstract class ZennoVikCallbackStub extends Binder implements com.zennovik.IZennoVikCallback
{
    public static final int defaultCode = 0;
}
