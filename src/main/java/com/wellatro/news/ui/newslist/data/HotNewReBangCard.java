/*
 * Parses a hot list card whose "documents" entries each become a HotNewModule. fromJson fills the
 * base fields and sets a fresh contentList. The overridden parseContentCards then builds one
 * module per object entry, adds it through parseContentCard, links it back through parentCard, and
 * generates an id if none was parsed. The card does not scroll and requests no dividers next to
 * the previous card.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "hot_channel_list")
public class HotNewReBangCard extends ComplexListCard implements Serializable {

    public String action;
    public String actionParams;

    /**
     * One entry of the list: tag word, title, action, the action params as JSON text, and a
     * HotNewReBangCard built from the first element of "hot_articles".
     */
    public static class HotNewModule extends ContentCard implements Serializable {

        private String hotTitle;
        private String tagWord;
        private String action;
        private String actionParams;
        private HotNewReBangCard hotCard;

        @Nullable
        public static HotNewModule fromJson(JSONObject jsonObject) {
            if (null == jsonObject) {
                return null;
            }
            HotNewModule hotNewModule = new HotNewModule();
            Card.fromJson(hotNewModule, jsonObject);

            hotNewModule.setTagWord(jsonObject.optString("tag_word"));
            JSONArray jArray = jsonObject.optJSONArray("hot_articles");
            // Only the first hot article is used, and only through Card.fromJson; later articles
            // are ignored. hotCard stays null when the array is missing or empty.
            if (null != jArray && jArray.length() > 0) {
                HotNewReBangCard card = new HotNewReBangCard();
                Card.fromJson(card, jArray.optJSONObject(0));
                hotNewModule.setHotCard(card);
            }

            hotNewModule.setAction(jsonObject.optString("action"));

            hotNewModule.setHotTitle(jsonObject.optString("title"));

            // actionParams keeps the object's JSON text and stays null when the key is absent or
            // is not an object.
            JSONObject jsonObject1 = jsonObject.optJSONObject("actionParams");

            if (null != jsonObject1) {
                hotNewModule.setActionParams(jsonObject1.toString());
            }

            return hotNewModule;
        }

        public String getHotTitle() {
            return hotTitle;
        }

        public void setHotTitle(String hotTitle) {
            this.hotTitle = hotTitle;
        }

        public String getTagWord() {
            return tagWord;
        }

        public void setTagWord(String tagWord) {
            this.tagWord = tagWord;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionParams() {
            return actionParams;
        }

        public void setActionParams(String actionParams) {
            this.actionParams = actionParams;
        }

        public HotNewReBangCard getHotCard() {
            return hotCard;
        }

        public void setHotCard(HotNewReBangCard hotCard) {
            this.hotCard = hotCard;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Nullable
    public static HotNewReBangCard fromJson(JSONObject jsonObject) {
        if (null == jsonObject) {
            return null;
        }

        HotNewReBangCard card = new HotNewReBangCard();
        ComplexListCard.fromJSON(card, jsonObject);
        card.contentList = new ArrayList<>();

        // optJSONArray gives null when "documents" is missing, and parseContentCards then adds no
        // modules.
        card.contentArray = jsonObject.optJSONArray("documents");
        card.parseContentCards();

        card.action = jsonObject.optString("action");

        // Stored as JSON text; null when the key is absent or is not an object.
        JSONObject obj = jsonObject.optJSONObject("actionParams");
        if (null != obj) {
            card.actionParams = obj.toString();
        }

        return card;
    }

    @Override
    public void parseContentCards() {
        if (null != contentArray) {
            for (int i = 0; i < contentArray.length(); i++) {
                JSONObject crdObj = contentArray.optJSONObject(i);
                if (null == crdObj) {
                    continue;
                }
                // HotNewModule.fromJson returns non-null for any object, so every object entry
                // reaches parseContentCard.
                Card dcard = HotNewModule.fromJson(crdObj);
                if (null != dcard) {
                    parseContentCard(dcard, i);
                    dcard.parentCard = this;
                }
            }
        }
        // An id is generated only when the base parse left it empty.
        if (TextUtils.isEmpty(id)) {
            id = generateId();
        }
    }

    @Override
    public void parseContentCard(Card rawContentCard, int index) {
        // Only HotNewModule instances are added, appended in "documents" order; skipped entries
        // leave no gap.
        if (rawContentCard instanceof HotNewModule) {
            // e.g. with entries 0 and 2 valid and entry 1 not an object, entry 2 arrives with
            // index 2 while the size is 1. It is inserted at 1, which appends it.
            contentList.add(Math.min(index, contentList.size()), rawContentCard);
        }
    }

    @Override
    public boolean canShowCard() {
        return size() > 0;
    }

    @Override
    public boolean canScroll() {
        return false;
    }

    /**
     * Neither a narrow nor a wide divider is requested, whatever the previous card.
     */
    @Override
    public boolean needNarrowDivider(Card cardPrevious) {
        return false;
    }

    @Override
    public boolean needWideDividerBetweenPreviousCard(Card cardPrevious) {
        return false;
    }
}
