/*
 * An IBaseEvent that carries no data of its own.
 */
package unnamed

import com.wellatro.news.event.IBaseEvent

class EmptyEvent : IBaseEvent
