/*
 * Exposes one shared LogUtil instance as a static field and a getter, taken once from
 * LogUtil.Companion when the class loads.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import org.jetbrains.annotations.NotNull;

public final class LogUtilKt {
    @NotNull
    public static final LogUtil FtLog;

    @NotNull
    public static final LogUtil getFtLog() {
        return FtLog;
    }

    static {
        FtLog = LogUtil.Companion.getINSTANCE();
    }
}
