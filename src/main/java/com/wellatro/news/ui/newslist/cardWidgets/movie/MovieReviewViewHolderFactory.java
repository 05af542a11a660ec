package com.wellatro.news.ui.newslist.cardWidgets.movie;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.MovieReviewCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The movie review card has one holder, the review row.
 */
@ViewHolderFactory(category = "CoreCard")
public class MovieReviewViewHolderFactory extends AbstractCardViewHolderFactory<MovieReviewCard> {
    @Override
    public Class<?> getItemClass() {
        return MovieReviewCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                MovieReviewViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(MovieReviewCard card) {
        return MovieReviewViewHolder.class;
    }
}
