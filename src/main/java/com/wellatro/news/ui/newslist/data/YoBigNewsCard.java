/*
 * Feature card parsed over ContentCard. After the base parse it reads header, content and floating
 * icon images and a jump URL, and it re-reads title and source directly.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "feature", createBy = "CardFactoryForFunctions")
public class YoBigNewsCard extends ContentCard {

    private static final long serialVersionUID = 1L;

    public String headerImgUrl;
    public String contentImgUrl;
    public String floatIconUrl;
    public String jumpUrl;

    @Nullable
    public static YoBigNewsCard fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        YoBigNewsCard card = new YoBigNewsCard();
        ContentCard.fromJSON(card, jo);
        card.headerImgUrl = jo.optString("headimg");
        card.contentImgUrl = jo.optString("image");
        card.floatIconUrl = jo.optString("floatIcon");
        // These assignments come after ContentCard.fromJSON, so "title" and "source" replace
        // whatever the base parse set, and they become "" when absent.
        card.title = jo.optString("title");
        card.jumpUrl = jo.optString("url");
        card.source = jo.optString("source");
        // No card is produced without a content image; the header, icon and URL may still be
        // empty.
        if (TextUtils.isEmpty(card.contentImgUrl)) {
            return null;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return YoBigNewsCard.fromJson(jsonObject);
    }
}
