package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.domain;

import java.util.List;

/**
 * Request to take the favorites with these ids out of the user's Migu favorites.
 */
public class MiguDeleteFavoriteRequest {
    public final List<String> list;

    public MiguDeleteFavoriteRequest(List<String> list) {
        this.list = list;
    }
}
