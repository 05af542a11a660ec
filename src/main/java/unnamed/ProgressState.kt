/*
 * Mutable progress snapshot: a status code plus total, current and a finished flag.
 */
package unnamed

class ProgressState(var status: Int) {
    var total: Int = 0
    var current: Int = 0
    var isFinished: Boolean = false
}
