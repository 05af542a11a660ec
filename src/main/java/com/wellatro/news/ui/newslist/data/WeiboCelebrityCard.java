/*
 * Parses a "tweet" card about a media account and exposes that account's channel through
 * WeMediaHeader. Account details come from "wemedia_info" or, failing that, "related_wemedia", and
 * the name and picture each have a fallback key. The card is rejected with null when it lacks a
 * name, a profile picture or images.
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

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "tweet")
public class WeiboCelebrityCard extends ContentCard implements WeMediaHeader {
    private static final long serialVersionUID = -6327618648986818271L;

    /**
     * Keeps "empty" when "tags" is absent. An empty tags array gives "" instead.
     */
    public String gifMark = "empty";
    public String name;
    public String nameInfo;
    public String profile_url;
    public boolean yidianhaoFlag;
    public Channel weMediaChannel;
    public boolean showBookButtuon;

    @Nullable
    public static WeiboCelebrityCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        WeiboCelebrityCard weiboCard = new WeiboCelebrityCard();
        // imageUrls is not set in this class; the image check below relies on this base parse.
        ContentCard.fromJSON(weiboCard, json);
        JSONArray tags = json.optJSONArray("tags");
        if (tags != null) {
            weiboCard.gifMark = tags.optString(0);
        }
        JSONObject wemedia_info = json.optJSONObject("wemedia_info");
        if (wemedia_info == null) {
            wemedia_info = json.optJSONObject("related_wemedia");
        }
        if (wemedia_info != null) {
            weiboCard.profile_url = wemedia_info.optString("image");
            if (TextUtils.isEmpty(weiboCard.profile_url)) {
                weiboCard.profile_url = wemedia_info.optString("media_pic");
            }
            weiboCard.name = wemedia_info.optString("name");
            if (TextUtils.isEmpty(weiboCard.name)) {
                weiboCard.name = wemedia_info.optString("media_name");
            }
            weiboCard.nameInfo = wemedia_info.optString("media_domain");
            // The channel is built from the account object, and its category is then replaced with
            // media_domain, or with a fixed fallback label when that is empty.
            weiboCard.weMediaChannel = Channel.fromJSON(wemedia_info);
            weiboCard.weMediaChannel.category = wemedia_info.optString("media_domain");
            if (TextUtils.isEmpty(weiboCard.weMediaChannel.category)) {
                weiboCard.weMediaChannel.category = "微博名人";
            }
        } else {
            // An empty Channel keeps getWeMediaChannel non-null. Even so, name stays null on this
            // path, so the name check below always returns null.
            weiboCard.weMediaChannel = new Channel();
        }

        int displayFlag = json.optInt("display_flag", 0);
        // Only a display_flag of exactly 1 shows the button; 0, 2 or a missing flag hide it.
        weiboCard.showBookButtuon = displayFlag == 1;

        if (TextUtils.isEmpty(weiboCard.name)
                || TextUtils.isEmpty(weiboCard.profile_url)) {
            return null;
        }
        //图片是必须组件
        if (weiboCard.imageUrls == null || weiboCard.imageUrls.isEmpty()) {
            return null;
        }

        // Set only when displayScope equals "wemedia", ignoring case. Otherwise the flag stays
        // false.
        if ("wemedia".equalsIgnoreCase(weiboCard.displayScope)) {
            weiboCard.yidianhaoFlag = true;
        }
        return weiboCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Override
    public Channel getWeMediaChannel() {
        return weMediaChannel;
    }

    @Override
    public boolean showBookButtuon() {
        return showBookButtuon;
    }
}
