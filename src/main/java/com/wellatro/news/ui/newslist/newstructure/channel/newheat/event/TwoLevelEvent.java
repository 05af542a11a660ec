package com.wellatro.news.ui.newslist.newstructure.channel.newheat.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Asks the channel to open its second level.
 */
public class TwoLevelEvent implements IBaseEvent {
}
