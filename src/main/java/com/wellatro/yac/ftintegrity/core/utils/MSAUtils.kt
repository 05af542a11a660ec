/*
 * Keeps one lazily created shared instance that holds identifier strings in volatile fields, fixed
 * key strings, a support flag that starts as true, and a lock object.
 */
package com.wellatro.yac.ftintegrity.core.utils

import kotlin.LazyThreadSafetyMode

class MSAUtils {
    companion object {
        /**
         * SYNCHRONIZED mode means that concurrent first reads from several threads still build
         * exactly one instance.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MSAUtils()
        }
    }

    private val Q = 29

    private val SP_KEY_UDID = "udid"
    private val SP_KEY_OAID = "oaid"
    private val SP_KEY_VAID = "vaid"
    private val SP_KEY_AAID = "aaid"

    @Volatile
    private var oaid = ""

    @Volatile
    var vaid = ""

    @Volatile
    var aaid = ""

    @Volatile
    var msaSupported = true
    private var lock = Object()
}
