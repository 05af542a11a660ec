/*
 * Builds a user-generated joke card: JokeCard parsing runs first, then the UGC id, review state,
 * source, author and follow-button flag are read. Each review query wraps mState in a new
 * ReviewStateDelegate, and the UGC author info is the inherited mAuthorInfo. Equality narrows
 * JokeCard equality by also matching the UGC id.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "joke", createBy = "CardFactoryForJokeCard")
public class UgcJokeCard extends JokeCard implements IUgcInfo, IReviewState {
    private static final long serialVersionUID = 2L;

    @Nullable
    public static UgcJokeCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        UgcJokeCard card = new UgcJokeCard();
        JokeCard.fromJSON(card, jsonObject);
        String ugcId = jsonObject.optString("id");
        // mUgcId stays null when "id" is missing or empty.
        if (!TextUtils.isEmpty(ugcId)) {
            card.mUgcId = ugcId;
        }
        // A missing "state" falls back to the delegate's default state rather than to 0.
        card.mState = jsonObject.optInt("state", ReviewStateDelegate.getDefaultState());
        card.mFrom = jsonObject.optString("from");
        card.mAuthor = jsonObject.optInt("author");
        // Only a display_flag of exactly 1 turns the follow button on; an absent flag or any other
        // value leaves it off.
        card.needToShowFollowBtn = jsonObject.optInt("display_flag", 0) == 1;
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public String mUgcId;
    public boolean needToShowFollowBtn;// whether to display follow button
    private int mState;
    public String mFrom;
    public int mAuthor;

    @Override
    public boolean isUnderReview() {
        return new ReviewStateDelegate(mState).isUnderReview();
    }

    @Override
    public boolean isPassReview() {
        return new ReviewStateDelegate(mState).isPassReview();
    }

    @Override
    public boolean isReviewFailed() {
        return new ReviewStateDelegate(mState).isReviewFailed();
    }

    @Override
    public UgcInfo getUgcInfo() {
        return mAuthorInfo;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object)
                && object instanceof UgcJokeCard
                && TextUtils.equals(this.mUgcId, ((UgcJokeCard) object).mUgcId);
    }
}
