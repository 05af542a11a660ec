package com.zennovik;

import android.os.Binder;

/**
 * 远程桩类
 * 用于跨进程通信的桩实现
 */
public abstract class RemoteStub extends Binder implements RemoteInterface {
    /**
     * Compile-time constant 0, inlined wherever it is referenced.
     */
    public static final int DEFAULT_CODE = 0;
}
