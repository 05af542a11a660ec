package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.PictureGalleryCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

/**
 * The kind of page a card opens in: video, picture gallery, joke, beauty picture, audio, or a
 * news page for any other card.
 */
public final class CardPageTypeProvider {

    private CardPageTypeProvider() {
    }

    public static Card.PageType getPageType(Card card) {
        if (card instanceof VideoLiveCard) {
            return Card.PageType.Video;
        } else if (card instanceof PictureGalleryCard) {
            return Card.PageType.PictureGallery;
        } else if (card instanceof JokeCard) {
            return Card.PageType.Joke;
        } else if (card instanceof PictureCard) {
            return Card.PageType.Beauty;
        } else if (card instanceof AudioCard) {
            return Card.PageType.Audio;
        }
        return Card.PageType.News;
    }
}
