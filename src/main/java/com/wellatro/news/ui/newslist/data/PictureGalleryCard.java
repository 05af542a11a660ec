package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A picture gallery: a content card with the pictures of the gallery, each with its text.
 */
public class PictureGalleryCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public ImageEntry[] gallery_items;

    @Nullable
    public static PictureGalleryCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        PictureGalleryCard card = new PictureGalleryCard();
        parseCardFields(json, card);
        return card;
    }

    public static void parseCardFields(JSONObject json, PictureGalleryCard card) {
        ContentCard.fromJSON(card, json);
        JSONArray items = json.optJSONArray("gallery_items");
        if (items != null) {
            card.gallery_items = new ImageEntry[items.length()];
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item != null) {
                    ImageEntry entry = new ImageEntry();
                    entry.image = item.optString("image");
                    entry.description = item.optString("description");
                    card.gallery_items[i] = entry;
                }
            }
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    /**
     * One picture of the gallery and the text shown with it.
     */
    public static class ImageEntry implements Serializable {
        private static final long serialVersionUID = 1L;

        public String image;
        public String description;
    }
}
