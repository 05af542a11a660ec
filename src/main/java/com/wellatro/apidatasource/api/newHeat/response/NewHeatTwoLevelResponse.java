/*
 * Turns the hotspot-paper JSON reply into a response object: fromJson reads code, status and
 * paper_info, then walks the result array, building a TwoLevelCard per object. Each TwoLevelCard
 * in turn walks its items array into TwoLevelItemCard children that point back through parentCard.
 * At both levels Card.fromJson fills the shared fields first, and header_title fills in when title
 * is empty. Missing string keys read as empty strings and missing numbers as 0, as the org.json
 * opt getters return.
 */
package com.wellatro.apidatasource.api.newHeat.response;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public class NewHeatTwoLevelResponse {
    public int code;
    public String status;
    /**
     * fromJson never reads duration, year or dateDayOfYear; they stay 0 until the setters below
     * are called.
     */
    public int duration;
    public int year;
    public int dateDayOfYear;

    public PaperInfoBean paperInfo;
    public ArrayList<TwoLevelCard> contentList;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getDateDayOfYear() {
        return dateDayOfYear;
    }

    public void setDateDayOfYear(int dateDayOfYear) {
        this.dateDayOfYear = dateDayOfYear;
    }

    /**
     * Returns null only for a null argument; otherwise contentList is created empty before
     * parsing, so it stays empty when result is absent or holds no usable objects, and paperInfo
     * stays null when paper_info is missing.
     */
    public static NewHeatTwoLevelResponse fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        NewHeatTwoLevelResponse response = new NewHeatTwoLevelResponse();
        JSONObject paperInfoJson = json.optJSONObject("paper_info");
        if (paperInfoJson != null) {
            PaperInfoBean paperInfoBean = new PaperInfoBean();
            paperInfoBean.backgroundImage = paperInfoJson.optString("background_image");
            paperInfoBean.type = paperInfoJson.optString("type");
            paperInfoBean.date = paperInfoJson.optString("date");
            paperInfoBean.week = paperInfoJson.optString("week");
            paperInfoBean.desc = paperInfoJson.optString("desc");
            response.paperInfo = paperInfoBean;

        }

        response.code = json.optInt("code");
        response.status = json.optString("status");
        response.contentList = new ArrayList<>();
        response.parseContentCards(json.optJSONArray("result"));

        return response;
    }


    /**
     * Inserts at index pos, the position in the source array, capped at contentList.size() because
     * List.add(int, E) requires the index to be at most the list size.
     */
    public void parseContentCard(Card card, int pos) {
        if (card instanceof TwoLevelCard) {
            contentList.add(Math.min(pos, contentList.size()), (TwoLevelCard) card);
        }
    }

    /**
     * Skips non-object entries and objects for which TwoLevelCard.fromJson returns null. Each
     * index adds at most one card to a list that started empty, so pos is never below the size and
     * cards are appended in source order: with entries 0 and 1 skipped, entry 2 goes in at min(2,
     * 0) = 0.
     */
    public void parseContentCards(JSONArray array) {
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject card = array.optJSONObject(i);
                if (card != null) {
                    TwoLevelCard complexCard = TwoLevelCard.fromJson(card);
                    if (complexCard != null) {
                        parseContentCard(complexCard, i);
                    }
                }
            }
        }
    }

    /**
     * Holder for paper_info; a field is an empty string when its key is absent.
     */
    public static class PaperInfoBean {
        public String backgroundImage;
        public String type;
        public String date;
        public String week;
        public String desc;
    }


    @Keep
    public static class TwoLevelItemCard extends Card implements Serializable {
        public String action;
        public String actionParams;
        public String cardCss;
        public String label_text;

        /**
         * Reads action, actionParams and label_text as top-level keys. cardCss stays null when
         * cardExtend is missing, but becomes an empty string when cardExtend exists without
         * cardCss.
         */
        @Nullable
        public static TwoLevelItemCard fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TwoLevelItemCard card = new TwoLevelItemCard();
            Card.fromJson(card, json);
            if (TextUtils.isEmpty(card.title)) {
                card.title = json.optString("header_title");
            }
            card.action = json.optString("action");
            card.actionParams = json.optString("actionParams");
            card.label_text = json.optString("label_text");
            //Handle CardExtend
            JSONObject extendObj = json.optJSONObject("cardExtend");
            if (extendObj != null) {
                card.cardCss = extendObj.optString("cardCss");
            }
            return card;
        }
    }

    @Keep
    public static class TwoLevelCard extends ComplexListCard<TwoLevelItemCard> implements Serializable {
        public String cardCss;
        public String action;
        public String actionParams;

        /**
         * Unlike the item card, the action pair comes from item_more_action and
         * item_more_actionParams. contentList is reset before parseContentCards fills it from
         * items, so a card without items ends with an empty list.
         */
        public static TwoLevelCard fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TwoLevelCard card = new TwoLevelCard();
            Card.fromJson(card, json);
            if (TextUtils.isEmpty(card.title)) {
                card.title = json.optString("header_title");
            }
            card.action = json.optString("item_more_action");
            card.actionParams = json.optString("item_more_actionParams");
            //Handle CardExtend
            JSONObject extendObj = json.optJSONObject("cardExtend");
            if (extendObj != null) {
                card.cardCss = extendObj.optString("cardCss");
            }
            card.contentList = new ArrayList<>();
            card.contentArray = json.optJSONArray("items");
            card.parseContentCards();
            return card;
        }

        @Override
        public Card createFrom(@NonNull JSONObject contentCard) {
            return fromJson(contentCard);
        }

        @Override
        public void parseContentCards() {
            if (contentArray != null) {
                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject card = contentArray.optJSONObject(i);
                    if (card != null) {
                        Card complexCard = TwoLevelItemCard.fromJson(card);
                        if (complexCard != null) {
                            parseContentCard(complexCard, i);
                            complexCard.parentCard = this;
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(id)) {
                id = generateId();
            }
        }

        @Override
        public void parseContentCard(Card card, int pos) {
            if (card instanceof TwoLevelItemCard) {
                contentList.add(Math.min(pos, contentList.size()), (TwoLevelItemCard) card);
            }
        }


        @Override
        public boolean canShowCard() {
            return size() > 0;
        }
    }
}
