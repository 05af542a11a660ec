/*
 * Holds one red envelope update: a status set only by the constructor, plus mutable progress,
 * coins and gift flag.
 */
package com.wellatro.news.excitationv2.manager

class RedEnvelopeEntry(status: Int) {
    var status: Int = 1
        private set
    var progress: Int = 0
    var coins: Int = 0
    var isGift: Boolean = false

    init {
        this.status = status
    }
}
