/*
 * Empty marker event that InsightChannelTipManager.insightChannelReady posts as a sticky event.
 */
package com.wellatro.news.ui.navibar.insight

import com.wellatro.news.event.IBaseEvent

class InsightChannelReadyEvent : IBaseEvent {

}
