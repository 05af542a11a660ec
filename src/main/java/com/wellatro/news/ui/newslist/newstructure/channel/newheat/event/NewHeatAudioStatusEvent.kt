/*
 * Event with two mutable audio status flags, playBegin and playOrPowerOff, both false unless set.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.event

import com.wellatro.news.event.IBaseEvent

class NewHeatAudioStatusEvent : IBaseEvent {
    var playBegin:Boolean = false
    var playOrPowerOff:Boolean = false
}
