package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The comics the user has read.
 */
public class ComicHistoryResponse extends RefreshResponse<ComicReadingHistory> {

    public ComicHistoryResponse(List<ComicReadingHistory> itemList, boolean hasMore) {
        super(itemList, hasMore);
    }
}
