package com.wellatro.news.ui.newslist.newstructure.channel.common.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when a channel list has been scrolled further than one screen.
 */
public class ScrollExceedOneScreenEvent implements IBaseEvent {
}
