/*
 * Parses a search navigation card that describes either a channel or a keyword to subscribe to.
 * The "type" string maps "channel" to code 61 and "keyword" to 62. Any other value, a missing
 * "channel" object, or a missing required name yields null. The parsed fields are then copied into
 * the embedded Channel, and the names under "columns" become sub-tab labels.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "search_navigation")
public class ChannelSubscribeCard extends ContentCard {
    private static final long serialVersionUID = 4657968481631884867L;
    /**
     * fromJson never reads these two flags from JSON, so they stay true and the channel gets
     * unshareFlag and unSubscribable set to false.
     */
    public boolean channelShareFlag = true;
    public boolean channelSubscribeFlag = true;
    public List<String> channelSubTabs;
    public String channelFromId;
    public String channelName;
    public String channelType;
    public String channelImage;
    /**
     * Created up front so fromJson can fill its fields directly.
     */
    public Channel channel = new Channel();
    public boolean hasAdded;
    /**
     * Holds 61 for a channel and 62 for a keyword, as set in fromJson.
     */
    public int type;
    public JSONObject adCardJson;
    public Card adCard;

    @Nullable
    public static ChannelSubscribeCard fromJson(JSONObject json) {
        if (json == null) return null;
        ChannelSubscribeCard card = new ChannelSubscribeCard();
        ContentCard.fromJSON(card, json);
        // A missing "type" comes back as an empty string and leads to rejection.
        String type = json.optString("type");
        if (type == null || TextUtils.isEmpty(type)) {
            return null;
        } else {
            if (TextUtils.equals("channel", type)) {
                card.type = 61;
            } else if (TextUtils.equals("keyword", type)) {
                card.type = 62;
            } else {
                return null;
            }
        }

        JSONObject channelJson = json.optJSONObject("channel");
        if (null == channelJson) {
            return null;
        }
        // A channel entry needs non-empty fromId, name and type; image and has_added are optional.
        if (card.type == 61) {
            card.channelFromId = channelJson.optString("fromId");
            card.channelName = channelJson.optString("name");
            card.channelType = channelJson.optString("type");
            card.channelImage = channelJson.optString("image");
            card.hasAdded = channelJson.optBoolean("has_added");
            if (checkNull(card.channelFromId) || checkNull(card.channelName) || checkNull(card.channelType)) {
                return null;
            }
        } else if (card.type == 62) {
            card.channelFromId = channelJson.optString("fromId");
            card.channelName = channelJson.optString("name");
            card.hasAdded = channelJson.optBoolean("has_added");
            if (checkNull(card.channelName)) {
                return null;
            }
        }

        // This copy runs for both types, so a keyword's Channel ends up with a null type and
        // image.
        card.channel.fromId = card.channelFromId;
        card.channel.name = card.channelName;
        card.channel.type = card.channelType;
        card.channel.image = card.channelImage;
        card.channel.unshareFlag = !card.channelShareFlag;
        card.channel.unSubscribable = !card.channelSubscribeFlag;

        // channelSubTabs stays null when "columns" is absent, and becomes an empty list when the
        // array is present but holds no usable names.
        JSONArray columnArray = json.optJSONArray("columns");
        if (columnArray != null) {
            card.channelSubTabs = new ArrayList<>();
            for (int i = 0; i < columnArray.length(); i++) {
                JSONObject columnChild = columnArray.optJSONObject(i);
                if (columnChild != null) {
                    String name = columnChild.optString("name");
                    if (name != null && !TextUtils.isEmpty(name)) {
                        card.channelSubTabs.add(name);
                    }
                }
            }
        }

        return card;
    }

    /**
     * True for null or empty strings.
     */
    private static boolean checkNull(String s) {
        return s == null || TextUtils.isEmpty(s);
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
