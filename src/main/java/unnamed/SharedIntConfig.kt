/*
 * Process-wide percent value, 90 until setPercent replaces it.
 */
package unnamed

object SharedIntConfig {
    private var percent: Int = 90

    fun setPercent(percent: Int): Unit {
        this.percent = percent
    }
}
