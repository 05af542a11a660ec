/*
 * Parses a joke card for a profile feed and attaches the author's ProfileInfo, which answers its
 * review queries. fromJson runs the joke parser before the shared author parser and sets feedId to
 * the ugc id. fromJsonPreBCUnion reads the author first, then the joke fields, and sets feedId to
 * card.id after those fields are parsed.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForJokeCard", contentType = "joke")
public class ProfileJokeCard extends JokeCard implements IProfileInfo, IReviewState {
    private static final long serialVersionUID = 1L;
    public ProfileInfo profileInfo;

    public static ProfileJokeCard fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        ProfileJokeCard card = new ProfileJokeCard();
        JokeCard.fromJSON(card, object);
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
        if (card.profileInfo != null) {
            card.profileInfo.feedId = card.getUgcId();
        }
        return card;
    }

    public static ProfileJokeCard fromJsonPreBCUnion(JSONObject object) {
        if (object == null) {
            return null;
        }
        ProfileJokeCard card = new ProfileJokeCard();
        card.profileInfo = ProfileInfo.fromJSON(object);
        JokeCard.fromJSON(card, object);
        // profileInfo is non-null here because ProfileInfo.fromJSON returns null only for a null
        // object, which was rejected above.
        card.profileInfo.feedId = card.id;
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    @Override
    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    @Override
    public boolean isUnderReview() {
        return profileInfo != null && profileInfo.isUnderReview();
    }

    @Override
    public boolean isPassReview() {
        // A missing profile info counts as passed, never as pending or failed.
        return profileInfo == null || profileInfo.isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return profileInfo != null && profileInfo.isReviewFailed();
    }
}
