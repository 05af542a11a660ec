package com.wellatro.news.favorite.perspectives.addTagsInContent;

import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.favorite.content.Tag;

import java.util.List;

/**
 * The outcome of favouriting a document: its favourite id and tags, both null on failure. Posted
 * sticky.
 */
public class LoadTagsEvent implements IBaseEvent {
    public final String mDocId;
    public final String mFavoriteId;
    public final List<Tag> mTagList;

    public LoadTagsEvent(String docId, String favoriteId, List<Tag> tagList) {
        this.mDocId = docId;
        this.mFavoriteId = favoriteId;
        this.mTagList = tagList;
    }
}
