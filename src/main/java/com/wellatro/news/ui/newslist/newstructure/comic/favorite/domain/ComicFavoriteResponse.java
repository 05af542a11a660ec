/*
 * Wraps a page of comic favorites, each paired with history, together with a more-pages flag, by
 * handing both to RefreshResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

public class ComicFavoriteResponse extends RefreshResponse<ComicFavoriteWithHistoryBean> {

    public ComicFavoriteResponse(List<ComicFavoriteWithHistoryBean> comicAlbums, boolean hasMore) {
        super(comicAlbums, hasMore);
    }
}
