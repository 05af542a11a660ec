/*
 * Event that carries one ForceClearState value, set when the event is constructed.
 */
package unnamed

import com.wellatro.news.event.IBaseEvent

class RedEnvelopEvent (redEnvelopEventBean: ForceClearState): IBaseEvent{
    val envelope:ForceClearState
    init {
        this.envelope = redEnvelopEventBean
    }
}
