/*
 * Parses one music track and rejects it unless title, album, first image and url are all
 * non-empty. Page and impression ids fall back to the parent card's values when the item JSON
 * lacks them.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONArray;
import org.json.JSONObject;

public class MusicItemCard extends Card {

    private static final long serialVersionUID = 2L;

    public String imageUrl;
    public String musicUrl;
    public String album;

    @Nullable
    public static MusicItemCard fromJSON(String parentPageId, String parentImpId, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        MusicItemCard instance = new MusicItemCard();

        Card.fromJson(instance, jsonObject);

        // The item's own pageId wins; the parent's is used only when base parsing left it empty.
        if (TextUtils.isEmpty(instance.pageId)) {
            instance.pageId = parentPageId;
        }

        if (TextUtils.isEmpty(instance.impId)) {
            instance.impId = parentImpId;
        }

        instance.title = jsonObject.optString("title");
        instance.album = jsonObject.optString("album");

        JSONArray images = jsonObject.optJSONArray("images");
        if (images == null || images.length() == 0) {
            instance.imageUrl = null;
        } else {
            // Only the first image is used, so ["a.jpg", "b.jpg"] gives "a.jpg".
            instance.imageUrl = images.optString(0);
        }

        instance.musicUrl = jsonObject.optString("url");

        // Any empty field rejects the item, so the parent list only ever holds complete tracks.
        if (TextUtils.isEmpty(instance.title) || TextUtils.isEmpty(instance.album)
                || TextUtils.isEmpty(instance.imageUrl) || TextUtils.isEmpty(instance.musicUrl)) {
            return null;
        } else {
            return instance;
        }

    }
}
