/*
 * Carries the fixed icon status plus mutable position, Context and clear flag to screens receiving
 * RedEnvelopEvent; position starts empty, context null.
 */
package com.wellatro.event

import android.content.Context

class RedEnvelopEventBean(
    //传递给其他界面的值
    // 右下角浮动icon的状态
    val status: Int) {

    var position: String = ""
    var context: Context? = null

    // 当所有任务完成后,是否强制清除totalTime时间
    var forceClearTotalTime = false

    override fun toString(): String {
        return ("status=" + status + "forceClearTotalTime=" + forceClearTotalTime+ "position=" + position+ "context=" + context)
    }
}
