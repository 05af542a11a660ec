package com.wellatro.yac.ftdevicefinger.core

class FtDeviceFinger {

    // 是否使用外部存储保存设备指纹 默认关闭
    var isUseExtStoragePermission = false

    companion object {

        @JvmStatic
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FtDeviceFinger()
        }

    }

}
