/*
 * Builds a theme card from one JSON object, combining a join count, optional author info and a
 * required highlighted comment. Gson maps the author info from its JSON text. AmazingCommentCard
 * parses the comment from the whole object, and the card is dropped when that yields null.
 * isIntegral then requires a title and a summary.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "theme")
public class ThemeCard extends ContentCard {

    public AmazingCommentCard amazingComment;
    public int        joinCount;
    public UgcInfo authorInfo;

    private static final long serialVersionUID = 3448739808391149842L;

    @Nullable
    public static ThemeCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ThemeCard themeCard = new ThemeCard();
        Card.fromJson(themeCard, jsonObject);
        themeCard.joinCount = jsonObject.optInt("join_count");
        try {
            JSONObject authorJSONObject = jsonObject.optJSONObject("author_info");
            // Any Gson failure leaves authorInfo null instead of aborting the card.
            if (authorJSONObject != null)
                themeCard.authorInfo = new Gson().fromJson(authorJSONObject.toString(), UgcInfo.class);
        } catch (Exception e) {
            themeCard.authorInfo = null;
        }
        // It is given the full object, not a nested one. A null result discards the card, so
        // title, summary and url are read only for cards that are kept.
        themeCard.amazingComment = AmazingCommentCard.fromJson(jsonObject);
        if (themeCard.amazingComment == null) {
            return null;
        }
        themeCard.title = jsonObject.optString("title");
        themeCard.summary = jsonObject.optString("summary");
        themeCard.url = jsonObject.optString("url");

        return themeCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Override
    public boolean isIntegral() {
        // Both must be non-empty; for example, a title with summary "" is not integral.
        return !TextUtils.isEmpty(summary) && !TextUtils.isEmpty(title);
    }
}
