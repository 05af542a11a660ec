package unnamed

import com.wellatro.news.event.IBaseEvent

/**
 * Event that carries a ForceClearState exactly as passed in.
 */
class com.wellatro.event.RedEnvelopEvent (redEnvelopEventBean: ForceClearState): IBaseEvent{
    val envelope:ForceClearState
    init {
        this.envelope = redEnvelopEventBean
    }
}
