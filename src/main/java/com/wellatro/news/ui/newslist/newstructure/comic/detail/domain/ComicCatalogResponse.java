package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.List;

/**
 * The chapters of a comic album, with the album and whether more chapters can be loaded before the first and after the last.
 */
public class ComicCatalogResponse extends RefreshResponse<ComicChapter> {
    public ComicAlbum comicAlbum;
    public boolean canAppendMoreAtHead;
    public boolean canAppendMoreAtTail;
    public boolean isCurrentRequestAscOrder;

    public ComicCatalogResponse(List<ComicChapter> itemList, int newItemCount, boolean hasMore) {
        super(itemList, newItemCount, hasMore);
    }
}
