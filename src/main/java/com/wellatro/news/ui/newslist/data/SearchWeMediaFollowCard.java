/*
 * Parses a search-result card for a self-media account with a follow button from the JSON
 * "wemedia_info" object. fromJson runs the base Card parsing and copies the profile fields with
 * empty-string or zero defaults. It rejects the card when "wemedia_info" is missing or
 * "channel_id" is empty. It then assembles weMediaChannel from the id, name, type and image, and
 * the WeMediaHeader methods expose that channel with the follow button always shown.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

/**
 * 搜索结果,自媒体频道卡片
 */
@CardFactory(category = "Core", contentType = "wemedia_simple_info")
public class SearchWeMediaFollowCard extends ContentCard implements WeMediaHeader{
    private static final long serialVersionUID = -6381455584467726253L;

    public String weMediaImage; //自媒体 头像
    public String weMediaName; //自媒体名称
    public String weMediaFromId;
    /**
     * Read from "type", defaulting to "category" when the key is absent; it becomes the channel's
     * type.
     */
    public String weMediaType;
    public String weMediaSum; //自媒体简介
    public String weMediaAuthInfo; //自媒体介绍信息
    public String weMediaBookCount; // 订阅数
    public int weMediaSrcType; // 来源类型
    public Channel weMediaChannel;

    @Nullable
    public static SearchWeMediaFollowCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        SearchWeMediaFollowCard result = new SearchWeMediaFollowCard();
        Card.fromJson(result, jsonObject);

        JSONObject weMediaObj = jsonObject.optJSONObject("wemedia_info");
        if (weMediaObj != null) {
            result.weMediaImage = weMediaObj.optString("image", "");
            result.weMediaName = weMediaObj.optString("name", "");
            result.weMediaFromId = weMediaObj.optString("channel_id", "");
            result.weMediaSum = weMediaObj.optString("summary", "");
            result.weMediaAuthInfo = weMediaObj.optString("authentication", "");
            result.weMediaBookCount = weMediaObj.optString("bookcount", "");
            result.weMediaSrcType = weMediaObj.optInt("source_type", 0);
            // Stored in an inherited field; a missing "plus_v" gives 0.
            result.weMediaPlusV = weMediaObj.optInt("plus_v", 0);
            result.weMediaType = weMediaObj.optString("type","category");
            // The id is required because it becomes the channel's fromId; every other profile
            // field may stay empty.
            if (TextUtils.isEmpty(result.weMediaFromId)) {
                return null;
            }

            // The channel is a new object rather than the result of Channel.fromJSON, so only
            // these four fields are set from the JSON.
            result.weMediaChannel = new Channel();
            result.weMediaChannel.fromId = result.weMediaFromId;
            result.weMediaChannel.name = result.weMediaName;
            result.weMediaChannel.type = result.weMediaType;
            result.weMediaChannel.image = result.weMediaImage;
        } else {
            return null;
        }

        return result;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }


    @Override
    public Channel getWeMediaChannel() {
        // Falls back to an empty Channel so callers never receive null, for example for an
        // instance built with the constructor alone.
        return weMediaChannel == null ? new Channel() : weMediaChannel;
    }

    @Override
    public boolean showBookButtuon() {
        return true;
    }
}
