/*
 * Callback for state changes, flagged by user origin, and index changes.
 */
package unnamed

/**
 * 回调接口 状态改变
 */
interface OnStateChangeListener {
    fun onStateChanged(state: Int, fromUser: Boolean)
    fun onIndexChanged(index: Int)
}
