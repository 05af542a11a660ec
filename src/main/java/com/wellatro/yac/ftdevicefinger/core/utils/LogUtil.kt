/*
 * A lazily created singleton that forwards debug, error and console messages only while isDebug is
 * true. isDebug starts false, so by default every call does nothing.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.util.Log

class LogUtil private constructor() {
    private var isDebug = false

    fun d(tag: String?, message: String) {
        if (isDebug) {
            Log.d(tag, "----->$message")
        }
    }

    fun e(tag: String?, message: String?, tr: Throwable?) {
        if (isDebug) {
            Log.e(tag, message, tr)
        }
    }

    /**
     * Null objects are skipped even in debug mode.
     */
    fun print(obj: Any?) {
        if (isDebug) {
            if (obj != null)
                println("----->$obj")
        }
    }

    companion object {
        @JvmStatic
        val INSTANCE: LogUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogUtil()
        }
    }
}
