/*
 * Audio album item parsed directly in createFrom. Content fields come first, then the track count,
 * completion, paid flag, an external id, the play count and a track title.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "album")
public class XiMaFMAlbumCard extends ContentCard {

    public int includeTrackCount;
    public int isFinished;
    public String ec3rdId;
    public boolean isPaid;
    public int playNumber; //收听的次数
    public String trackTitle;

    public XiMaFMAlbumCard() {
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        XiMaFMAlbumCard card = new XiMaFMAlbumCard();
        ContentCard.fromJSON(card, jsonObject);
        card.includeTrackCount = jsonObject.optInt("include_track_count", 0);
        // -1 marks an absent "is_finished", keeping it distinct from an explicit 0.
        card.isFinished = jsonObject.optInt("is_finished", -1);
        // optBoolean and optString without a default give false and "" for missing keys.
        card.isPaid = jsonObject.optBoolean("is_paid");
        card.ec3rdId = jsonObject.optString("ec_3rd_id");
        card.playNumber = jsonObject.optInt("play_times", 0);
        card.trackTitle = jsonObject.optString("track_title", "");
        return card;
    }
}
