/*
 * Parses a question-and-answer feed item. Base content fields come from ContentCard.fromJSON,
 * followed by author, score and channel strings, an optional Extra block, and finally the cover
 * image list. fromJSON creates the card and delegates to parseFields, which is public and static
 * so an existing instance can also be filled.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "wenda")
public class WendaCard extends News {

    private static final long serialVersionUID = 2L;

    public String question_id = "";
    public String author = "";
    public String authorImage = "";
    public String authorName = "";
    public String authorTitle = "";
    public int scoreUp;
    public String dSource = "";
    public String summary = "";
    public String category = "";
    public String channelImage = "";
    public String label = "";

    /**
     * Stays null unless the JSON had an "extra" object that passed the check in parseFields.
     */
    public Extra extra;

    public WendaCard() {
    }

    /**
     * Returns null only for null input; any other object yields a card, even one with every field
     * empty.
     */
    @Nullable
    public static WendaCard fromJSON(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        WendaCard card = new WendaCard();
        parseFields(jo, card);
        return card;
    }

    /**
     * Missing string keys become "" through optString, and a missing "score_up" becomes 0.
     */
    public static void parseFields(JSONObject jo, WendaCard card) {
        ContentCard.fromJSON(card, jo);
        card.question_id = jo.optString("question_id");
        card.author = jo.optString("author");
        card.dSource = jo.optString("dsource");
        card.summary = jo.optString("summary");
        card.scoreUp = jo.optInt("score_up", 0);
        card.authorImage = jo.optString("author_image");
        card.authorName = jo.optString("author_name");
        card.authorTitle = jo.optString("author_title");
        card.category = jo.optString("category");
        card.channelImage = jo.optString("channel_image");
        card.label = jo.optString("label");
        JSONObject extraObject = jo.optJSONObject("extra");
        if (extraObject != null) {
            Extra extra = new Extra();
            extra.fromId = extraObject.optString("from_id");
            extra.template = extraObject.optString("template");
            extra.interestId = extraObject.optString("interest_id");
            // Extra is kept if fromId is set, or if both template and interestId are set. For
            // example, fromId "", template "t" and interestId "" leave card.extra null.
            if (!TextUtils.isEmpty(extra.fromId) || (!TextUtils.isEmpty(extra.template) && !TextUtils.isEmpty(extra.interestId))) {
                card.extra = extra;
            }
        }
        // Runs last so it sees imageUrls as left by the parsing above.
        postProcessing(card);
    }

    /**
     * Assigns the same reference, so coverImages and imageUrls point at one object rather than at
     * separate copies.
     */
    public static void postProcessing(WendaCard card) {
        card.coverImages = card.imageUrls;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return WendaCard.fromJSON(jsonObject);
    }

    /**
     * Holds the three strings read from the nested "extra" object; each is "" until parseFields
     * fills it.
     */
    public static class Extra implements Serializable {
        private static final long serialVersionUID = -5007167958582732145L;
        public String template = "";
        public String interestId = "";
        public String fromId = "";

        public Extra() {
        }
    }
}
