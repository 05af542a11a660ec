/*
 * Abstract Binder base for the remote service interface, with a default transaction code of zero.
 */
package com.zennovik;

import android.os.Binder;

public abstract class BinderStub2 extends Binder implements RemoteServiceInterface2 {

	/**
	 * 默认事务码
	 */
	public static final int defaultTransactionCode = 0;

}
