/*
 * Callback contract for reporting a selected integer position.
 */
package unnamed

interface OnPositionSelectedListener {
    fun onPositionSelected(selectedPosition: Int)
}
