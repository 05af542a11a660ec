/*
 * Exposes the FtDeviceFinger singleton through a static field and getter, filled once by the
 * static initializer from the companion's INSTANCE.
 */
package com.wellatro.yac.ftdevicefinger.core;

import org.jetbrains.annotations.NotNull;

public final class FtDeviceFingerKt {
    @NotNull
    public static FtDeviceFinger FtDeviceFingerManager;

    public static final @org.jetbrains.annotations.NotNull
    FtDeviceFinger getFtDeviceFingerManager() {
        return FtDeviceFingerManager;
    }
    
    static {
        FtDeviceFingerManager = FtDeviceFinger.Companion.getINSTANCE();
    }
}
