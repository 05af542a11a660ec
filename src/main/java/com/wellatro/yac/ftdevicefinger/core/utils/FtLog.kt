package com.wellatro.yac.ftdevicefinger.core.utils

val ftLog: LogUtil
    get() = LogUtilKt.getFtLog()
