package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/** The listening history of the FM albums changed. */
public class XimaFmHistoryUpdateEvent implements IBaseEvent {
}
