/*
 * Builds a list card of picture gallery entries from the "documents" array, keeping only items
 * whose parsed cType is "picture_gallery". It overrides parseContentCards to parse each entry
 * itself, so the per-card parseContentCard hook is left empty. Each kept entry hides its feedback
 * control and points back to this card as its parent.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Card of list of movie gallery pictures.
 */
@CardFactory(category = "Core", contentType = "gallerylist")
public class MovieGallaryCard extends ComplexListCard<PictureGalleryCard> {

    private static final long serialVersionUID = 1L;

    @Nullable
    public static MovieGallaryCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        MovieGallaryCard instance = new MovieGallaryCard();

        fromJSON(instance, jsonObj);

        // contentList has to exist before parseContentCards, which appends to it.
        instance.contentList = new ArrayList<PictureGalleryCard>();
        instance.contentArray = jsonObj.optJSONArray("documents");

        instance.parseContentCards();
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJson(obj);
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            JSONObject array;

            for (int i = 0; i < contentArray.length(); i++) {
                array = contentArray.optJSONObject(i);
                if (array != null) {
                    PictureGalleryCard galleryCard = PictureGalleryCard.fromJSON(array);
                    // Entries of any other content type are dropped even if they parse, as are
                    // entries that fail to parse.
                    if (galleryCard != null && "picture_gallery".equals(galleryCard.cType)) {
                        // Child cards hide their own feedback control and hold this card as
                        // parentCard.
                        galleryCard.isHideFeedback = true;
                        galleryCard.parentCard = this;
                        contentList.add(galleryCard);
                    }
                }
            }
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }

    @Override
    public void parseContentCard(Card card, int pos) {
        // not used
    }

}
