/*
 * Carries the comic favorites chosen for deletion, copied into the request's own list so later
 * changes to the caller's list do not alter it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.thor.domain.bean.BaseRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeleteComicFavoritesRequest extends BaseRequest {
    public final List<ComicFavoriteBean> mList = new ArrayList<>();

    public DeleteComicFavoritesRequest(List<ComicFavoriteBean> list) {
        // A null or empty list leaves mList empty instead of failing.
        if (list != null && !list.isEmpty()) {
            mList.addAll(list);
        }
    }

    public List<ComicFavoriteBean> getDeletedComicFavoriteList() {
        return Collections.unmodifiableList(mList);
    }
}
