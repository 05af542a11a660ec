/*
 * Gallery card that turns each object in "documents" into a GalleryItem holding an image, title,
 * jump URL and doc id. Items without an image are dropped, and a card with no surviving items is
 * rejected. createFrom delegates to fromJson, and the card reports itself as scrollable.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CreateByFactory(contentType = "gallery", createBy = "CardFactoryForGallery")
public class YoGalleryCard extends Card {
    private static final long serialVersionUID = 1L;

    public List<GalleryItem> galleryItemList = new ArrayList<>();

    @Nullable
    public static YoGalleryCard fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        YoGalleryCard card = new YoGalleryCard();
        Card.fromJson(card, jo);
        // Replaced with a fresh list so parsing always starts from empty.
        card.galleryItemList = new ArrayList<>();
        JSONArray array = jo.optJSONArray("documents");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject yields null for non-object entries, which fromItemJson turns into
                // null and the loop skips. For example, three entries where one lacks
                // "operationalImage" give two items.
                GalleryItem item = fromItemJson(array.optJSONObject(i));
                if (item != null) {
                    card.galleryItemList.add(item);
                }
            }
        }
        // Returns null when "documents" is missing or every entry was skipped.
        if (card.galleryItemList.size() <= 0) {
            return null;
        }
        return card;
    }

    /**
     * The keys read here are "operationalImage" and "operationalTitle", not the plain names. An
     * empty image rejects the item, while an empty title, URL or id is kept.
     */
    private static GalleryItem fromItemJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        GalleryItem item = new GalleryItem();
        item.image = jo.optString("operationalImage");
        item.title = jo.optString("operationalTitle");
        item.jumpUrl = jo.optString("jumpUrl");
        item.docId = jo.optString("docid");
        if (TextUtils.isEmpty(item.image)) {
            return null;
        }
        return item;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return YoGalleryCard.fromJson(jsonObject);
    }

    /**
     * Plain data holder whose four strings are set by fromItemJson.
     */
    public static class GalleryItem implements Serializable {

        private static final long serialVersionUID = 1L;

        public String title;
        public String image;
        public String jumpUrl;
        public String docId;

        public GalleryItem() {
        }
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
