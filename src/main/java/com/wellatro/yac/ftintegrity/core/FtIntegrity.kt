/*
 * Holds shared integrity settings in one lazily created singleton whose creation is synchronized;
 * init passes the given context on to FtIntegrityApp.INSTANCE, and brand is read once when the
 * instance is built.
 */
package com.wellatro.yac.ftintegrity.core

import android.content.Context
import android.os.Build

class FtIntegrity {

    var isOpenAllPermissions = false
    // 是否需要打开获取位置信息的开关 默认开启
    var needLocation = true
    val brand = Build.BRAND

    companion object {

        @JvmStatic
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FtIntegrity()
        }

    }

    fun init(context: Context) {
        FtIntegrityApp.INSTANCE.setContext(context)
    }

    fun openAllPermissions(isOpenAllPermissions: Boolean){
        this.isOpenAllPermissions = isOpenAllPermissions
    }

}
