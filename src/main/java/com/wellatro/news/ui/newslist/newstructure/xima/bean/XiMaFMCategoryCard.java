/*
 * Builds a category card from a JSON object. The base Card fields are filled first, then the
 * category id and name, the non-empty tag strings, and up to three album cover URLs. The card is
 * kept only when exactly three non-empty covers are found. Otherwise fromJson, and createFrom
 * through it, return null, so callers of either must handle null.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 喜马拉雅FM分类卡片，需恰好有三张专辑封面才有效
 */
public class XiMaFMCategoryCard extends Card {

    private static final long serialVersionUID = 2440264973601520776L;
    public static final int XIMACATERORY_COVERS_COUNT = 3;

    public List<String> tags = new ArrayList<>();

    public String categoryId;
    public String categoryName;

    public List<String> coverImages = new ArrayList<>();

    @Override
    public Card createFrom(@NonNull JSONObject jsonObjectCard) {
        return fromJson(jsonObjectCard);
    }

    @Nullable
    public static XiMaFMCategoryCard fromJson(JSONObject jsonObjectCard) {
        if (jsonObjectCard == null) {
            return null;
        }
        XiMaFMCategoryCard xiMaFMCategoryCard = new XiMaFMCategoryCard();
        // Fills the inherited Card fields from the same object before the category-specific fields
        // are set on the new card.
        fromJson(xiMaFMCategoryCard, jsonObjectCard);
        xiMaFMCategoryCard.categoryId = jsonObjectCard.optString("category_id");
        xiMaFMCategoryCard.categoryName = jsonObjectCard.optString("category_name");
        JSONArray tags = jsonObjectCard.optJSONArray("tags");
        if (tags != null) {
            int length = tags.length();
            for (int i = 0; i < length; i++) {
                String tagName = tags.optString(i);
                // Empty or non-string-convertible tags are dropped, so the tag count can be
                // smaller than the array length.
                if (!TextUtils.isEmpty(tagName)) {
                    xiMaFMCategoryCard.tags.add(tagName);
                }
            }
        }

        JSONArray album_covers = jsonObjectCard.optJSONArray("album_covers");
        if (album_covers != null) {
            // Only the first three entries are read, and an empty one is skipped rather than
            // replaced by a later entry. Example: covers ["a","","b","c"] read "a", skip "", read
            // "b", never reach "c", and leave two covers, so the card is rejected below.
            int min = Math.min(album_covers.length(), XIMACATERORY_COVERS_COUNT);
            for (int i = 0; i < min; i++) {
                String cover = album_covers.optString(i);
                if (!TextUtils.isEmpty(cover)) {
                    xiMaFMCategoryCard.coverImages.add(cover);
                }
            }
        }
        // A card with fewer than three covers, including one with no album_covers array at all, is
        // discarded here.
        if (xiMaFMCategoryCard.coverImages.size() != XIMACATERORY_COVERS_COUNT) {
            return null;
        }
        return xiMaFMCategoryCard;
    }
}
