package com.wellatro.news.voice.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * A event notify  audio list more clicked.
 */
public class AudioPlayListMoreEvent implements IBaseEvent {
}
