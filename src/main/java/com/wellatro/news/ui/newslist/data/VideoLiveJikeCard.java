/*
 * Parses a live-video card that also carries a we-media channel. fromJSON reuses
 * VideoLiveCard.parseCardFields but not VideoLiveCard.fromJSON, so the dtype 25 cover check and
 * the video_type field are not applied; it then fills the channel from wemedia_info.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "video_live", createBy = "CardFactoryForVideoLive")
public class VideoLiveJikeCard extends VideoLiveCard {
    private static final long serialVersionUID = 5993146964474506901L;

    @Nullable
    public static VideoLiveJikeCard fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        VideoLiveJikeCard card = new VideoLiveJikeCard();
        parseCardFields(jsonObject, card);

        JSONObject weMediaJson = jsonObject.optJSONObject("wemedia_info");

        // Without wemedia_info the card gets an empty Channel, so weMediaChannel is set on every
        // returned card; with it, the channel's category is overwritten by media_domain.
        if (weMediaJson != null) {
            card.weMediaChannel = Channel.fromJSON(weMediaJson);
            card.weMediaChannel.category = weMediaJson.optString("media_domain");
            card.weMediaAuthentication = weMediaJson.optString("authentication");
        } else {
            card.weMediaChannel = new Channel();
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public Channel weMediaChannel;
    public String weMediaAuthentication;
}
