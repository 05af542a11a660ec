/*
 * Parses a card of related channels from a JSON "channels" array into name and channel-id pairs.
 * fromJson lets ContentCard.fromJSON fill the common fields, then keeps only array entries that
 * are objects with both a non-empty "name" and a non-empty "fromid". The card is returned only
 * when at least one such pair survives; createFrom simply delegates to fromJson.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "clickRelatedChannel")
public class RelatedChannelCard extends ContentCard {
    private static final long serialVersionUID = 3286046039377507462L;

    /**
     * Stays null until fromJson finds a "channels" array; a card returned by fromJson always holds
     * at least one entry.
     */
    public List<RelatedChannelBean> mDataList;

    @Nullable
    public static RelatedChannelCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        RelatedChannelCard card = new RelatedChannelCard();
        ContentCard.fromJSON(card, jsonObject);

        final String KEY_CHANNELS = "channels";
        JSONArray jsonArray = jsonObject.optJSONArray(KEY_CHANNELS);
        // A missing "channels" key leaves mDataList null, and the check after the loop turns that
        // into a null result, just as for an empty array.
        if (jsonArray != null) {
            final int size = jsonArray.length();
            if (size < 1) {
                return null;
            }
            List<RelatedChannelBean> items = new ArrayList<>();
            JSONObject object;
            for (int i = 0; i < size; i++) {
                object = jsonArray.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                RelatedChannelBean bean = new RelatedChannelBean();
                String name = object.optString("name");
                String fromId = object.optString("fromid");
                // Entries missing either value are skipped rather than failing the card; for
                // example, three entries where one lacks "fromid" yield a list of two.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(fromId)) {
                    continue;
                }
                bean.setContent(name);
                bean.setChannelId(fromId);
                items.add(bean);
            }
            card.mDataList = items;
        }
        if (card.mDataList == null || card.mDataList.size() < 1) {
            return null;
        }
        return card;
    }

    /**
     * One related channel: the display text from "name" and the channel id from "fromid". Both
     * default to an empty string instead of null.
     */
    public static class RelatedChannelBean implements Serializable {
        private static final long serialVersionUID = 3063991976284200990L;

        public String content = "";
        public String channelId = "";

        public RelatedChannelBean() {
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
