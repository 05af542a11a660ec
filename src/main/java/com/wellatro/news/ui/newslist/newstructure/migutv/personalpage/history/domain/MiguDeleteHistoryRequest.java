package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.domain;

import java.util.List;

/**
 * Request to delete movies or TV programs from the Migu watch history: the docs in the list, or
 * all of them when deleteAll is set.
 */
public class MiguDeleteHistoryRequest {
    public final boolean isMovie;
    public final boolean deleteAll;
    public final List<String> list;

    public MiguDeleteHistoryRequest(boolean isMovie, List<String> list) {
        this.isMovie = isMovie;
        this.deleteAll = false;
        this.list = list;
    }

    public MiguDeleteHistoryRequest(boolean isMovie, boolean deleteAll) {
        this.isMovie = isMovie;
        this.deleteAll = deleteAll;
        this.list = null;
    }
}
