/*
 * Request for one page of a ranking list, carrying the list id and page number.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class ComicBoardRequest extends RefreshRequest {
    public String rankListId;
    public int page;
    public int count;

    public ComicBoardRequest(String rankListId, int page) {
        this.rankListId = rankListId;
        this.page = page;
        // Page size is fixed at 20; the constructor offers no way to set it.
        this.count = 20;
    }
}
