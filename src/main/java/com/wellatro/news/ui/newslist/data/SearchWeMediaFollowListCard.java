/*
 * Parses a search-result card for a self-media account together with a list of its documents.
 * fromJson reads the same "wemedia_info" profile fields as the single follow card, and it requires
 * that object plus a non-empty "channel_id". Each element of the top-level "documents" array
 * becomes a card according to its "ctype": "news" through News.fromJSON, "duanneirong" through
 * CardFactoryForJike and "video_live" through VideoLiveCard.fromJSON. Elements with other types
 * are skipped. The channel is then assembled from the profile, and the WeMediaHeader methods
 * expose it with the follow button shown.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索结果,自媒体频道卡片
 */
@CardFactory(category = "Core", contentType = "wemedia_simple_info_list")
public class SearchWeMediaFollowListCard extends ContentCard implements WeMediaHeader{
    private static final long serialVersionUID = -6381455584467726253L;

    public String weMediaImage; //自媒体 头像
    public String weMediaName; //自媒体名称
    public String weMediaFromId;
    public String weMediaType;
    public String weMediaSum; //自媒体简介
    public String weMediaAuthInfo; //自媒体介绍信息
    public String weMediaBookCount; // 订阅数
    public int weMediaSrcType; // 来源类型
    public Channel weMediaChannel;
    /**
     * Null when the JSON has no "documents" array. Otherwise it holds one entry, in array order,
     * for each element whose ctype is one of the three handled types.
     */
    public List<ContentCard> documents;

    @Nullable
    public static SearchWeMediaFollowListCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        SearchWeMediaFollowListCard result = new SearchWeMediaFollowListCard();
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
            result.weMediaPlusV = weMediaObj.optInt("plus_v", 0);
            result.weMediaType = weMediaObj.optString("type", "category");
            // The documents array is read from the top level of the card JSON, beside
            // "wemedia_info" rather than inside it.
            if (jsonObject.has("documents")) {
                JSONArray docArray = jsonObject.optJSONArray("documents");
                if (docArray != null) {
                    result.documents = new ArrayList<>();

                    for (int i = 0; i < docArray.length(); i++) {
                        JSONObject docObject = docArray.optJSONObject(i);
                        String ctype = docObject.optString("ctype");
                        // ctype is matched exactly and case-sensitively. A missing ctype gives an
                        // empty string from optString, which falls to the default branch and is
                        // skipped.
                        switch (ctype) {
                            case "news":
                                result.documents.add(News.fromJSON(docObject));
                                break;
                            case "duanneirong":
                                CardFactoryForJike cardFactoryForJike = new CardFactoryForJike();
                                cardFactoryForJike.createFrom(docObject);

                                // createFrom returns a Card, so the result is cast to ContentCard
                                // to fit the list.
                                result.documents.add((ContentCard) cardFactoryForJike.createFrom(docObject));
                                break;
                            case "video_live":
                                result.documents.add(VideoLiveCard.fromJSON(docObject));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            // As in the single follow card, the channel id is required because it becomes the
            // channel's fromId.
            if (TextUtils.isEmpty(result.weMediaFromId)) {
                return null;
            }

            // The channel is assembled from the profile values: id, name, type and image.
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
        // Falls back to an empty Channel so callers never receive null.
        return weMediaChannel == null ? new Channel() : weMediaChannel;
    }

    @Override
    public boolean showBookButtuon() {
        // Always true, so the follow button is shown for this card.
        return true;
    }
}
