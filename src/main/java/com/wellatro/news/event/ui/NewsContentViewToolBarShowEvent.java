package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

/**
 * The news content toolbar was shown; posted sticky.
 */
public class NewsContentViewToolBarShowEvent implements IBaseEvent {
}
