/*
 * Builds a preview list of video cards from the "documents" array; parseContentCard adds only
 * VideoLiveCard instances to contentList and ignores other cards. The parser returns null unless
 * at least two videos were kept, so a one-video preview is never produced.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "videolist")
public class MoviePreviewCard extends ComplexListCard<VideoLiveCard> {

    private static final long serialVersionUID = 1L;

    @Nullable
    public static MoviePreviewCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        MoviePreviewCard instance = new MoviePreviewCard();

        fromJSON(instance, json);

        instance.contentList = new ArrayList<VideoLiveCard>();
        instance.contentArray = json.optJSONArray("documents");

        // set contentList
        instance.parseContentCards();

        // Example: documents holding one video and one article leave a single entry in
        // contentList, so null is returned.
        if (instance.contentList == null || instance.contentList.size() < 2) {
            // a preview needs at least 2 videos
            return null;
        } else {
            return instance;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJson(obj);
    }

    @Override
    public void parseContentCard(Card card, int position) {
        if (card instanceof VideoLiveCard) {
            VideoLiveCard video = (VideoLiveCard) card;
            // Each video plays inside the card via mPlayInContent and hides its own feedback
            // control.
            video.isHideFeedback = true;
            video.mPlayInContent = true;

            contentList.add(video);
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }
}
