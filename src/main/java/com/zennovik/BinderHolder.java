package com.zennovik;

import android.os.IBinder;

/**
 * Wraps an existing IBinder so it can be passed where the service interface is expected.
 */
public final class BinderHolder implements IServiceInterface {

    /**
     * The wrapped binder.
     */
    public final IBinder binder;

    /**
     * Instantiates a new Binder holder.
     *
     * @param binder the binder
     */
    public BinderHolder(final IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

}
