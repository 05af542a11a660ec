/*
 * Parses a short-content card for a profile feed and attaches the author's ProfileInfo, which also
 * answers the card's review-state queries. fromJson uses the card field parser and the shared
 * author parser, then ties feedId to the ugc id. fromJsonPreBCUnion uses the content-card parser
 * and the flat or nested author layout, and does not set feedId.
 */
package com.wellatro.news.ui.profile.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(createBy = "CardFactoryForJike", contentType = "duanneirong")
public class ProfileJikeCard extends JikeCard implements IProfileInfo, IReviewState {
    private static final long serialVersionUID = 1L;
    public ProfileInfo profileInfo;

    public static ProfileJikeCard fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        ProfileJikeCard card = new ProfileJikeCard();
        parseCardFields(object, card);
        card.profileInfo = ProfileInfoParser.fromJson(card, object);
        if (card.profileInfo != null) {
            // feedId takes the ugc id, overriding the card id that the parser's wemedia branch
            // assigns.
            card.profileInfo.feedId = card.getUgcId();
        }
        return card;
    }

    public static ProfileJikeCard fromJsonPreBCUnion(JSONObject object) {
        if (object == null) return null;
        ProfileJikeCard card = new ProfileJikeCard();
        ContentCard.fromJSON(card, object);
        card.profileInfo = ProfileInfo.fromJSON(object);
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

    /**
     * With no profile info, the card counts as passed and is neither under review nor failed, so a
     * card without author data is not held back.
     */
    @Override
    public boolean isPassReview() {
        return profileInfo == null || profileInfo.isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return profileInfo != null && profileInfo.isReviewFailed();
    }
}
