/*
 * A Consumer that stamps the album's docid onto each chapter of a ComicCatalogResponse.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.domain;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SetComicIdInChapter implements Consumer<ComicCatalogResponse> {
    public ComicAlbum album;

    public SetComicIdInChapter(ComicAlbum album) {
        this.album = album;
    }

    @Override
    public void accept(ComicCatalogResponse comicCatalogResponse) throws Exception {
        List<ComicChapter> chapters = comicCatalogResponse.itemList;
        if (chapters != null && !chapters.isEmpty()) {
            for (ComicChapter item : comicCatalogResponse.itemList) {
                // The album is read as a Card for its docid field, so it must be a Card at runtime
                // or the cast throws.
                item.docId = ((Card) album).docid;
            }
        }
    }
}
