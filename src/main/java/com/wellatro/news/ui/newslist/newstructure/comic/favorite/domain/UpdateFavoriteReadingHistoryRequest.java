/*
 * Pairs a comic's document id with the chapter to record as its reading history. Both are fixed at
 * construction, and UpdateFavoriteReadingHistoryUseCase passes them to the repository.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.thor.domain.bean.BaseRequest;

public class UpdateFavoriteReadingHistoryRequest extends BaseRequest {
    public final String docId;
    public final ComicChapter comicChapter;

    public UpdateFavoriteReadingHistoryRequest(String docId, ComicChapter comicChapter) {
        this.docId = docId;
        this.comicChapter = comicChapter;
    }

    public String getDocId() {
        return docId;
    }

    public ComicChapter getComicChapter() {
        return comicChapter;
    }
}
