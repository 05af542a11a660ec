package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The user entered the popular channel.
 */
public class EnterPopularChannelEvent implements IBaseEvent {
}
