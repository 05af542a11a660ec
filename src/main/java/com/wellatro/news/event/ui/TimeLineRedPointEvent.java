package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The friends timeline red point was seen and should be cleared.
 */
public class TimeLineRedPointEvent implements IBaseEvent {
}
