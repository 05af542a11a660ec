/*
 * Parses a channel catalog card from JSON. fromJSON fills the base list fields through
 * ComplexListCard.fromJSON and reads the display style and the explore flags. It then applies the
 * card display info and finally calls parseContentCards, which turns each object in the "channels"
 * array into a RecommendChannelCard child. contentList has to be set to a fresh list before
 * parseContentCards runs, because that loop only appends to it. createFrom sends factory-built
 * instances down this same path.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Channel catalog
 */
@CardFactory(category = "Core", contentType = "channellist")
public class ChannelListCard extends ComplexListCard<RecommendChannelCard> {
    private static final long serialVersionUID = 2L;
    public static final String Display_Button = "button";
    public static final String Display_Tab = "tab";
    /**
     * Display_Default equals Display_Button, but fromJSON falls back to Display_Tab when
     * "displayStyle" is absent.
     */
    public static final String Display_Default = "button";
    public static final String Display_Editor = "editor";
    public static final String Display_Icon = "icon";

    public String mDisplayStyle;
    //Does it display the "more" button
    public boolean show_explore;
    public String show_explore_reason;

    public ChannelListCard() {
    }

    @Nullable
    public static ChannelListCard fromJSON(JSONObject json) {
        if (null == json) {
            return null;
        }
        ChannelListCard ret = new ChannelListCard();
        ComplexListCard.fromJSON(ret, json);
        // A fresh empty list means parseContentCards appends only this JSON's channels;
        // contentArray keeps the raw array for that pass.
        ret.contentList = new ArrayList<>();
        ret.contentArray = json.optJSONArray("channels");
        ret.mDisplayStyle = json.optString("displayStyle", Display_Tab);
        ret.show_explore = JsonUtil.readBooleanFromJson(json, "show_explore", false);
        ret.show_explore_reason = JsonUtil.readStringFromJson(json, "show_explore_reason");
        // Display info must be read before the header check below, because that check reads
        // mDisplayInfo fields.
        CardDisplayInfo.fromJSON(ret, json);
        // fall back to the header name when the header title is missing
        if ("channellist_actor_navigation".equals(ret.id) && TextUtils.isEmpty(ret.mDisplayInfo.headerTitle)
                && !TextUtils.isEmpty(ret.mDisplayInfo.headerName)) {
            ret.mDisplayInfo.headerTitle = ret.mDisplayInfo.headerName;
        }
        // Runs last, once contentArray and contentList are both set.
        ret.parseContentCards();
        return ret;
    }

    @Override
    public void parseContentCard(Card card, int index) {

    }

    @Override
    public boolean canShowCard() {
        // The card is always showable, even when no channel survived parsing.
        return true;
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            for (int index = 0; index < contentArray.length(); index++) {
                JSONObject json = contentArray.optJSONObject(index);
                if (null != json) {
                    // Entries that are not objects, or that RecommendChannelCard.fromJSON turns
                    // into null, are skipped. The list can therefore be shorter than the array:
                    // three entries with one string give two children.
                    Card subcard = RecommendChannelCard.fromJSON(json);
                    if (null != subcard) {
                        // Each kept child points back to this card as its parent.
                        subcard.parentCard = this;
                        ((ArrayList) contentList).add(subcard);
                    }
                }
            }
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

}
