/*
 * An event that carries a theme state and a theme id as an IBaseEvent.
 */
package unnamed

import com.wellatro.news.event.IBaseEvent

class ThemeChangeEvent2(val state: Int, val themeId: Int) : IBaseEvent
