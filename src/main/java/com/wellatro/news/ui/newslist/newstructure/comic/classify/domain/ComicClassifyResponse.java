package com.wellatro.news.ui.newslist.newstructure.comic.classify.domain;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicClassify;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * A page of the comic classify list: the albums of the given classify, filter header and tips included.
 */
public class ComicClassifyResponse extends RefreshResponse<ComicAlbum> {

    public ComicClassifyResponse(ComicClassify comicClassify, int newItemCount, boolean hasMore) {
        super(comicClassify.contentList, newItemCount, hasMore);
    }
}
