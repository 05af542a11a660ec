/*
 * Gallery variant that reads its child items from the "documents" array and adds a bottom flag. It
 * always reports itself as scrollable and is shown only when parsing produced items.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = "gallery", createBy = "CardFactoryForGallery")
public class WorldCupGalleryCard extends GalleryCard {
    private static final long serialVersionUID = 4096683026591712344L;

    /**
     * True only when "end_flag" is exactly 1; a missing key or any other value gives false.
     */
    public boolean showBottom;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return WorldCupGalleryCard.fromJson(jsonObject);
    }

    @Nullable
    public static WorldCupGalleryCard fromJson(JSONObject card) {
        if (card == null) {
            return null;
        }
        WorldCupGalleryCard galleryCard = new WorldCupGalleryCard();
        Card.fromJson(galleryCard, card);
        galleryCard.showBottom = card.optInt("end_flag") == 1;
        // A fresh list is set before parsing, so items start from empty.
        galleryCard.contentList = new ArrayList<>();
        // getJSONArray throws when "documents" is absent or not an array. The exception is only
        // logged, contentArray is not assigned here, and parseContentCards still runs.
        try {
            galleryCard.contentArray = card.getJSONArray("documents");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        galleryCard.parseContentCards();
        return galleryCard;
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }

    @Override
    public boolean canScroll() {
        return true;
    }

}
