/*
 * Parses a "weibo" card by running the base parse and then reading this format's own keys for
 * author, text, date, link and images. The first entry of "images" becomes profileImage, and the
 * remaining non-empty entries go into imageUrls.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "weibo")
public class WeiboCard extends Card {
    private static final long serialVersionUID = 1L;

    public String userName;
    public String content;
    public String profileImage;
    public List<String> imageUrls = new ArrayList<>();

    @Nullable
    public static WeiboCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        WeiboCard weiboCard = new WeiboCard();
        Card.fromJson(weiboCard, json);
        // These run after Card.fromJson, so they replace what the base parse put in id, date, url
        // and log_meta, with "" when a key is missing.
        weiboCard.id = json.optString("docid");
        weiboCard.userName = json.optString("name");
        weiboCard.content = json.optString("text");
        weiboCard.date = json.optString("date");
        weiboCard.url = json.optString("url");
        weiboCard.log_meta = json.optString("meta");
        JSONArray imageArray = json.optJSONArray("images");
        if (imageArray != null) {
            int imageCount = imageArray.length();
            if (imageCount > 0) {
                // Index 0 is assigned even when empty. For ["p", "", "a"], profileImage is "p" and
                // imageUrls is ["a"].
                weiboCard.profileImage = imageArray.optString(0);
            }
            // Starting at 1 keeps the profile image out of imageUrls.
            for (int i = 1; i < imageCount; i++) {
                String imageUrl = imageArray.optString(i);
                if (!TextUtils.isEmpty(imageUrl)) {
                    weiboCard.imageUrls.add(imageUrl);
                }
            }
        }
        return weiboCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
