package com.zennovik;

import android.os.Binder;

/**
 * Service-side binder base for IZennoVikRemote; subclasses supply the behaviour.
 */
public abstract class ConfigServiceStub extends Binder implements IZennoVikRemote {
    public static final int defaultCode = 0;
}
