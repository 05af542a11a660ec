/*
 * Builds one item of a horizontally scrolling app list from a JSON object, and returns null
 * whenever the item cannot be shown. fromJSON first runs the base Card parsing. It then falls back
 * to the caller-supplied page id, impression id and app id when those came back empty, so an item
 * inherits its identity from its parent list. Next it requires a parsable "channel" object and
 * takes the background image from that channel, while name, icon, description and update count
 * come from the item itself. The card is returned only when all six display fields are non-empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 横滑列表中每个item的数据
 */

public class RecommendedAppsInHorizontalItemCard extends Card {
    private static final long serialVersionUID = 1L;

    /**
     * Parsed from the required "channel" object; fromJSON returns null if that key is missing or
     * Channel.fromJSON yields null.
     */
    public Channel channel;
    public String backgroundImage;// 应用背景图
    public String appName; // 应用名字
    public String appIconImage;// 应用icon图标
    public String appStatus; // 多少人在更新
    public String appDescription;// 应用推荐语
    public String appId;
    public String docIdInChannel; // 应用在频道中的docid

    @Nullable
    public static RecommendedAppsInHorizontalItemCard fromJSON(String appId, String parentPageId,
                                                               String parentImpId, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        RecommendedAppsInHorizontalItemCard card = new RecommendedAppsInHorizontalItemCard();
        Card.fromJson(card, jsonObject);

        // A non-empty id from the item's own JSON wins, and only empty or null ids are replaced by
        // the parent's values. For example, an item with no "impId" gets parentImpId.
        String pageId = card.pageId;
        String impId = card.impId;
        if (TextUtils.isEmpty(pageId)) {
            card.pageId = parentPageId;
        }
        if (TextUtils.isEmpty(impId)) {
            card.impId = parentImpId;
        }
        if (TextUtils.isEmpty(card.appId)) {
            card.appId = appId;
        }

        card.appStatus = jsonObject.optString("update_quantity");

        // getJSONObject throws when "channel" is absent or is not an object, and the whole item is
        // then dropped.
        JSONObject channelJsonObject;
        try {
            channelJsonObject = jsonObject.getJSONObject("channel");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        card.channel = Channel.fromJSON(channelJsonObject);
        if (card.channel == null) {
            return null;
        }

        card.backgroundImage = card.channel.image;
        card.appName = jsonObject.optString("name");
        card.appIconImage = jsonObject.optString("image");
        card.appDescription = jsonObject.optString("description");
        // Only the first element of "related_doc" is used. An absent key, an empty array or a
        // first entry without "docid" leaves this null, but the card is still kept.
        card.docIdInChannel = null;
        try {
            JSONArray relatedDoc = channelJsonObject.getJSONArray("related_doc");
            if (relatedDoc != null && relatedDoc.length() >= 1) {
                card.docIdInChannel = relatedDoc.getJSONObject(0).getString("docid");
            }
        } catch (JSONException e) {
            // some app channels don't have related_doc
        }
        // docIdInChannel is not part of this check, so an item without a related doc can still be
        // shown.
        if (TextUtils.isEmpty(card.backgroundImage) || TextUtils.isEmpty(card.appName)
                || TextUtils.isEmpty(card.appIconImage) || TextUtils.isEmpty(card.appStatus)
                || TextUtils.isEmpty(card.appDescription) || TextUtils.isEmpty(card.appId)) {
            return null;
        }
        return card;
    }
}
