package com.wellatro.news.voice.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * A event notify  ai play page close.
 */
public class AiPlayPageCloseEvent implements IBaseEvent {
}
