/*
 * Parses the same way as GalleryCard and carries the same factory annotation. It differs in two
 * ways: items are kept only when id and image are both non-empty, with no comic album exception,
 * and the card shows only with at least three items.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = "gallery", createBy = "CardFactoryForGallery")
public class GalleryCard2 extends ComplexListCard<Card> {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static GalleryCard2 fromJSON(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }

        GalleryCard2 gc = new GalleryCard2();
        Card.fromJson(gc, jobj);
        gc.contentList = new ArrayList<>();
        try {
            // A failure to read "documents" is printed and otherwise ignored.
            gc.contentArray = jobj.getJSONArray("documents");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        gc.parseContentCards();
        return gc;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    @Nullable
    public Card getSubImageCard(int index) {
        // Returns null outside 0 to size()-1 instead of throwing.
        if (index >= size() || index < 0) {
            return null;
        }
        return contentList.get(index);
    }

    @Override
    public void parseContentCard(Card item, int contentIndex) {
        try {
            // Errors here are swallowed. Image and title come from the operational keys and become
            // empty strings when those keys are absent.
            JSONObject imaJSONObject = contentArray.getJSONObject(contentIndex);
            item.image = imaJSONObject.optString("operationalImage");
            item.title = imaJSONObject.optString("operationalTitle");
        } catch (Exception e) {

        }
        if (!TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.image)) {
            contentList.add(item);
            // Kept items inherit the card's impId and pageId where their own are empty.
            if (TextUtils.isEmpty(item.impId)) {
                item.impId = impId;
            }
            if (TextUtils.isEmpty(item.pageId)) {
                item.pageId = pageId;
            }
        }
    }

    @Override
    public boolean canShowCard() {
        // A card with one or two valid items is hidden whatever its display type.
        return size() >= 3;
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
