/*
 * Builds a user-generated Jike card: JikeCard parsing runs first, then the UGC id, review state,
 * source and author fields are read. Each review query wraps mState in a new ReviewStateDelegate,
 * and the UGC author info is the inherited mAuthorInfo.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "duanneirong", createBy = "CardFactoryForJike")
public class UgcJikeCard extends JikeCard implements IUgcInfo, IReviewState {
    private static final long serialVersionUID = 3L;

    @Nullable
    public static UgcJikeCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        UgcJikeCard card = new UgcJikeCard();
        JikeCard.fromJson(card, jsonObject);
        String ugcId = jsonObject.optString("id");

        // mUgcId stays null when "id" is missing or empty.
        if (!TextUtils.isEmpty(ugcId)) {
            card.mUgcId = ugcId;
        }
        // A missing "state" falls back to the delegate's default state rather than to 0.
        card.mState = jsonObject.optInt("state", ReviewStateDelegate.getDefaultState());
        card.mFrom = jsonObject.optString("from");
        // The author is read as an int and is 0 when absent.
        card.mAuthor = jsonObject.optInt("author");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public String mUgcId;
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

}
