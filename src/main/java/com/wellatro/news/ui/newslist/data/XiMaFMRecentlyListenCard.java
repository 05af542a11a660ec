/*
 * Recently-listened card whose createFrom fills the base fields and, from a nested "like_history"
 * object, at most one favorite News item. The track and album fields are plain public fields not
 * read from JSON here. canShow reports whether trackName and docId are both non-empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "recently_listened")
public class XiMaFMRecentlyListenCard extends Card {
    private static final long serialVersionUID = -4999422986858114586L;
    public String docId;
    public long albumId;
    public String albumImage;
    public boolean isPaid;
    public long trackId;
    public String trackName;
    public int trackOrderNumber;
    public List<News> mFavoritesCardsList;

    /**
     * A second entry whose fields mirror the first set.
     */
    public long secondAlbumId;
    public String secondDocId;
    public String secondAlbumImage;
    public boolean secondIsPaid;
    public long secondTrackId;
    public String secondTrackName;
    public int secondTrackOrderNumber;

    /**
     * The list is created in the constructor, so it is non-null for every new instance, even when
     * no favorite is added.
     */
    public XiMaFMRecentlyListenCard() {
        mFavoritesCardsList = new ArrayList<>();
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        XiMaFMRecentlyListenCard card = new XiMaFMRecentlyListenCard();
        Card.fromJson(card, jsonObject);
        JSONObject recentlyJsonObject = jsonObject.optJSONObject("like_history");
        if (recentlyJsonObject != null) {
            Card favorite = News.fromJSON(recentlyJsonObject);
            // The favorite is added only when News.fromJSON returns a card with a non-empty docid,
            // title and image; otherwise the list stays empty.
            if (favorite != null && !TextUtils.isEmpty(favorite.docid) && !TextUtils.isEmpty(favorite.title) && !TextUtils.isEmpty(favorite.image)) {
                ((List) card.mFavoritesCardsList).add(favorite);
            }
        }
        return card;
    }

    public boolean canShow() {
         return !TextUtils.isEmpty(trackName) && !TextUtils.isEmpty(docId);
    }
}
