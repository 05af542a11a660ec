/*
 * Carries the comic history entries to delete.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.domain;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;

import java.util.ArrayList;
import java.util.List;

public class DeleteAlbumReadingHistoryRequest {

    public List<ComicReadingHistory> albumList = new ArrayList<>();

    public DeleteAlbumReadingHistoryRequest(List<ComicReadingHistory> albumList) {
        // Null or empty input leaves albumList empty; otherwise the entries are copied into this
        // object's own list, which later changes to the caller's list don't affect.
        if (albumList != null && albumList.size() != 0) {
            this.albumList.addAll(albumList);
        }
    }
}
