package com.wellatro.video.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * BoilingCancelEvent
 */
public class BoilingCancelEvent implements IBaseEvent {
}
