/*
 * Wraps a remote IBinder as an ISdkCallback, returning that same binder from asBinder.
 */
package com.zennovik;

import android.os.IBinder;

public final	class CallbackBinderProxy implements ISdkCallback{
	public final IBinder remoteBinder;

	public CallbackBinderProxy(IBinder remoteBinder) {
		this.remoteBinder = remoteBinder;

	}

	@Override
	public final IBinder asBinder() {
		return this.remoteBinder;
	}
}
