/*
 * Abstract Binder also typed as RemoteServiceInterface; transactionBase is fixed at zero.
 */
package com.zennovik;

import android.os.Binder;

// 服务实现类（被调用方）
public abstract class BinderStub extends Binder implements RemoteServiceInterface {
    public static final int transactionBase;

    static {
        transactionBase = 0;
    }
}
