/*
 * Holds a status code fixed at construction, plus three mutable fields: a total-time flag, a
 * position string and an optional Context. The fields sit behind plain getters and setters, and
 * toString renders all of them.
 */
package unnamed

import android.content.Context

/**
 * status is set only by the constructor parameter and has no setter, so it keeps that value for
 * the object's life.
 */
class ForceClearState(status : Int) {

    // 状态
    private var status: Int = status
    private var forceClearTotalTime: Boolean = false
    private var position: String = ""
    private var context: Context? = null


    fun getContext(): Context? {
        return context
    }

    fun isForceClearTotalTime(): Boolean {
        return forceClearTotalTime
    }

    fun getPosition(): String {
        return position
    }

    fun getStatus(): Int {
        return status
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    fun setForceClearTotalTime(forceClearTotalTime: Boolean) {
        this.forceClearTotalTime = forceClearTotalTime
    }

    fun setPosition(position: String) {
        this.position = position
    }

    override fun toString(): String {
        // Pairs are appended back to back with no separator, so status 1 with default fields
        // renders as status=1forceClearTotalTime=falseposition=context=null.
        val builders = StringBuilder()
        builders.append("status=").append(status)
        builders.append("forceClearTotalTime=").append(forceClearTotalTime)
        builders.append("position=").append(position)
        builders.append("context=").append(context)
        return builders.toString()
    }




}
