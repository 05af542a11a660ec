package com.wellatro.yac.ftdevicefinger.core

val ftDeviceFingerManager: FtDeviceFinger
    get() = FtDeviceFingerKt.getFtDeviceFingerManager()
