package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The albums of a comic board.
 */
public class ComicBoardResponse extends RefreshResponse<ComicComplexListAlbum> {

    public ComicBoardResponse(List<ComicComplexListAlbum> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
