package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.data.comic.ComicBoardList;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The comic boards. The list comes whole, so there is never more.
 */
public class ComicBoardListResponse extends RefreshResponse<ComicBoardList> {

    public ComicBoardListResponse(List<ComicBoardList> itemList) {
        super(itemList, false);
    }
}
