/*
 * Carries a comic chapter, the id of the document or album it belongs to, and a page flag as a
 * plain event object whose public fields are set once in the constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.event;

import androidx.annotation.Keep;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.event.IBaseEvent;

@Keep
public class SetChapterCurrentReadingEvent implements IBaseEvent {

    public ComicChapter chapter;
    public String comicDocOrAlbumId;
    public boolean isForPage;

    /**
     * The first argument is stored in comicDocOrAlbumId, so one constructor serves both kinds of
     * id.
     */
    public SetChapterCurrentReadingEvent(String docId, ComicChapter chapter, boolean isForPage) {
        this.comicDocOrAlbumId = docId;
        this.chapter = chapter;
        this.isForPage = isForPage;
    }
}
