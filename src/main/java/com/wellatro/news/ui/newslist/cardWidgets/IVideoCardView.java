package com.wellatro.news.ui.newslist.cardWidgets;

import android.widget.ImageView;

/**
 * A card view that plays its video in the feed: the cover the player is laid over, its play
 * button, the card it shows and what a click on its title does.
 */
public interface IVideoCardView<T> {
    ImageView getVideoImageView();

    ImageView getPlayButton();

    T getCard();

    void onClickTitle();
}
