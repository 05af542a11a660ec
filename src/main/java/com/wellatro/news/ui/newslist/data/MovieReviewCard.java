/*
 * Parses a movie review as a content card, reusing the base ContentCard fields and clearing
 * avatarImageUrl. It is registered for the "movie_review" content type.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * Card of movie critic/review.
 */
@CardFactory(category = "Core", contentType = "movie_review")
public class MovieReviewCard extends ContentCard {

    private static final long serialVersionUID = 3L;

    /**
     * fromJSON always leaves this null.
     */
    public String avatarImageUrl;

    public MovieReviewCard() {
    }

    @Nullable
    public static MovieReviewCard fromJSON(JSONObject cardJson) {
        if (cardJson == null) {
            return null;
        }
        MovieReviewCard instance = new MovieReviewCard();

        fromJSON(instance, cardJson);

        // the avatar image is not displayed in this card
        instance.avatarImageUrl = null;

        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJSON(obj);
    }
}
