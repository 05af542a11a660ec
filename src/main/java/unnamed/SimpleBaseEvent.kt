package unnamed

import com.wellatro.news.event.IBaseEvent

/**
 * description : 简单实现IBaseEvent
 */
class SimpleBaseEvent : IBaseEvent
