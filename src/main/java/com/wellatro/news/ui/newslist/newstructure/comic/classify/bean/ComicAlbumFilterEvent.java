package com.wellatro.news.ui.newslist.newstructure.comic.classify.bean;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when the filter of the comic classification is opened or closed.
 */
public class ComicAlbumFilterEvent implements IBaseEvent {
}
