package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when an item of an FM content list is clicked.
 */
public class FMContentClickEvent implements IBaseEvent {
}
