/*
 * Builds a list of music items from the "documents" array, parsing each entry with
 * MusicItemCard.fromJSON and passing this card's pageId and impId as fallbacks for items that lack
 * their own. Items missing a required field come back null and are skipped. The card shows only
 * with a non-empty header name and at least two items.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "music_card")
public class MusicCard extends ComplexListCard<Card> {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static MusicCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }

        MusicCard instance = new MusicCard();

        fromJson(instance, jsonObj);

        // The list is created before parseContentCards appends to it.
        instance.contentList = new ArrayList<Card>();
        instance.contentArray = jsonObj.optJSONArray("documents");

        // set contentList
        instance.parseContentCards();
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJSON(obj);
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            JSONObject jsonObject;
            for (int i = 0; i < contentArray.length(); i++) {
                jsonObject = contentArray.optJSONObject(i);
                if (jsonObject != null) {
                    // pageId and impId are read here, so fromJson must run first to fill them.
                    MusicItemCard musicCard = MusicItemCard.fromJSON(pageId, impId, jsonObject);
                    if (musicCard != null) {
                        musicCard.parentCard = this;
                        contentList.add(musicCard);
                    }
                }
            }
        }
    }

    @Override
    public boolean canShowCard() {
        // at least 2 music items
        return !TextUtils.isEmpty(mDisplayInfo.headerName) && size() > 1;
    }

    /**
     * Left empty because parseContentCards above builds the items directly.
     */
    @Override
    public void parseContentCard(Card card, int pos) {

    }

}
