/*
 * Event holding two integers: a subscription state and a theme id.
 */
package com.wellatro.news.ui.navibar.insight

import com.wellatro.news.event.IBaseEvent

class InsightSubscribeEvent(val state: Int, val themeId: Int) : IBaseEvent {

}
