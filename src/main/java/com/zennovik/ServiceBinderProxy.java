/*
 * Wraps a remote IBinder as a RemoteServiceInterface2; asBinder hands back the wrapped binder
 * unchanged.
 */
package com.zennovik;

import android.os.IBinder;

public final class ServiceBinderProxy implements RemoteServiceInterface2 {

	/**
	 * 远程Binder对象
	 */
	public final IBinder remoteBinder;

	/**
	 * 构造方法
	 * @param remoteBinder 远程Binder对象
	 */
	 public ServiceBinderProxy(IBinder remoteBinder) {
		this.remoteBinder = remoteBinder;
	}

	

	@Override
	public final IBinder asBinder() {
		return remoteBinder;
	}

}
