/*
 * Reports integer progress, accepts a ProgressState callback and can be cancelled.
 */
package unnamed

interface ProgressReporter {
    fun getProgress(): Int

    fun setCallback(callback: ProgressState)

    fun cancel()
}
