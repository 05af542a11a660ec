/*
 * A complex-list card that keeps only ComicAlbum items, inserting each one at its given position,
 * and that can be shown once it holds at least one album.
 */
package com.wellatro.news.data.comic;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

public class ComicComplexListAlbum extends ComplexListCard<ComicAlbum> {
    @Override
    public void parseContentCard(Card card, int pos) {
        if (card instanceof ComicAlbum) {
            contentList.add(pos, (ComicAlbum) card);
        }
    }

    @Override
    public boolean canShowCard() {
        return contentList != null && contentList.size() > 0;
    }

}
