/*
 * Builds a scrollable card of image items from the "documents" array of a JSON object. fromJSON
 * fills the base fields, prepares an empty contentList, then calls parseContentCards.
 * parseContentCard receives each item with its index, overwrites the item's image and title from
 * the raw entry, and keeps only items that pass one of the two validity checks.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@CreateByFactory(contentType = "gallery", createBy = "CardFactoryForGallery")
public class GalleryCard extends ComplexListCard<Card> {
    private static final long serialVersionUID = 1L;

    @Nullable
    public static GalleryCard fromJSON(JSONObject jobj) {
        if (jobj == null) {
            return null;
        }

        GalleryCard gc = new GalleryCard();
        Card.fromJson(gc, jobj);
        gc.contentList = new ArrayList<>();
        // A missing or non-array "documents" leaves contentArray unset; the exception is only
        // printed.
        try {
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
        if (index >= size() || index < 0) {
            return null;
        }
        return contentList.get(index);
    }

    @Override
    public void parseContentCard(Card item, int contentIndex) {
        try {
            // Any failure reading the entry is swallowed, and the item keeps its own image and
            // title. An entry that exists but lacks operationalImage sets image to an empty
            // string, which fails the normal check.
            JSONObject imaJSONObject = contentArray.getJSONObject(contentIndex);
            item.image = imaJSONObject.optString("operationalImage");
            item.title = imaJSONObject.optString("operationalTitle");
        } catch (Exception e) {

        }
        // Kept items inherit this card's impId and pageId when their own are empty.
        if (isNormalCardValid(item) || isComicAlbumValid(item)) {
            contentList.add(item);
            if (TextUtils.isEmpty(item.impId)) {
                item.impId = impId;
            }
            if (TextUtils.isEmpty(item.pageId)) {
                item.pageId = pageId;
            }
        }
    }

    public boolean isComicAlbumValid(Card item) {
        // A comic album needs only a docid, not an id or an image.
        return item instanceof ComicAlbum && !TextUtils.isEmpty(item.docid);
    }

    public boolean isNormalCardValid(Card item) {
        return !TextUtils.isEmpty(item.id) && !TextUtils.isEmpty(item.image);
    }

    @Override
    public boolean canShowCard() {
        // display type 92 needs at least three items
        if(displayType == 92){
            return size() >= 3;
        }
        // Every other display type shows with a single item.
        return size() > 0;
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
