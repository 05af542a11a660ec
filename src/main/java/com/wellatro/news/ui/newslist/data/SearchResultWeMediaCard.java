/*
 * Parses a search-result card for a self-media channel from the JSON "wemedia_info" object.
 * fromJson runs the base Card parsing, then takes the avatar image and the name from that object.
 * It builds weMediaChannel from the same object with Channel.fromJSON and overrides the channel's
 * category with "media_domain". A card is returned only when "wemedia_info" is present; otherwise
 * the result is null.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * 搜索结果,自媒体频道卡片
 */
@CardFactory(category = "Core", contentType = "wemedia")
public class SearchResultWeMediaCard extends ContentCard {
    private static final long serialVersionUID = 5622836134110230134L;

    public String weMediaImgUrl; //自媒体 头像
    public String weMediaName; //自媒体名称
    public String weMeidaUrl; //url
    public Channel weMediaChannel;

    @Nullable
    public static SearchResultWeMediaCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        SearchResultWeMediaCard result = new SearchResultWeMediaCard();
        Card.fromJson(result, jsonObject);

        JSONObject weMediaObj = jsonObject.optJSONObject("wemedia_info");
        if (weMediaObj != null) {
            result.weMediaImgUrl = weMediaObj.optString("image");
            result.weMediaName = weMediaObj.optString("name");
            // The "media_domain" value is stored both as the card's own channelId and, below, as
            // the channel's category.
            result.channelId = weMediaObj.optString("media_domain");

            result.weMediaChannel = Channel.fromJSON(weMediaObj);
            result.weMediaChannel.category = weMediaObj.optString("media_domain");
            return result;
        }

        return null;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
