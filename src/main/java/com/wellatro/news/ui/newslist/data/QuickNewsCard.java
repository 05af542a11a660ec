/*
 * Parses a short "quick news" item on top of the VideoLiveCard fields and rejects it when its date
 * or summary title is unusable. createFrom builds a fresh instance, reads the dated summary
 * fields, the share count, the action with its parameters stored as a JSON string, and the label
 * list, then copies image URLs into the cover fields. isToday and isSameDay compare only the first
 * ten characters of date, the yyyy-MM-dd part, which createFrom guarantees is present by requiring
 * a 19-character date.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "quick_news")
public class QuickNewsCard extends VideoLiveCard {
    // format: yyyy-MM-dd HH:mm:ss
    public String date;
    public String summary;
    public int shareCount;
    public String action;
    public String actionParams;
    public String summary_title;
    public String summary_content;
    public String textColor;

    public ArrayList<Label> labels = new ArrayList<>();

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        QuickNewsCard quickNewsCard = new QuickNewsCard();

        VideoLiveCard.fromJSON(quickNewsCard, jsonObject);

        quickNewsCard.date = jsonObject.optString("date");
        // Only the length is checked, and 19 is the length of the yyyy-MM-dd HH:mm:ss form. A
        // missing date reads as an empty string and is rejected.
        if (quickNewsCard.date.length() != 19){
            return null;
        }
        quickNewsCard.summary = jsonObject.optString("summary");
        quickNewsCard.summary_title = jsonObject.optString("summary_title");
        quickNewsCard.summary_content = jsonObject.optString("summary_content");

        // A card with no summary title is dropped, even when summary or summary_content are
        // present.
        if (TextUtils.isEmpty(quickNewsCard.summary_title)) {
            return null;
        }

        quickNewsCard.shareCount = jsonObject.optInt("share_count");
        quickNewsCard.action = jsonObject.optString("action");

        JSONObject actionParams = jsonObject.optJSONObject("actionParams");
        if (actionParams != null) {
            // Kept as serialized JSON text instead of an object so the card stays Serializable.
            quickNewsCard.actionParams = actionParams.toString();
        }

        quickNewsCard.textColor = jsonObject.optString("quick_news_text_color");
        JSONArray labelsJsonArray = jsonObject.optJSONArray("quick_news_action_label");
        if (labelsJsonArray != null) {
            // The default list is emptied first, so only labels parsed from this array remain.
            quickNewsCard.labels.clear();
            int length = labelsJsonArray.length();
            for (int i = 0; i < length; i++) {
                Label label = Label.fromJson(labelsJsonArray.optJSONObject(i));
                // Label.fromJson returns null for non-object entries and for entries without label
                // text, and those are skipped.
                if (label != null) {
                    quickNewsCard.labels.add(label);
                }
            }
        }

        copyCoverImages(quickNewsCard);
        return quickNewsCard;
    }

    public boolean isToday() {
        // %tF formats the current local date as yyyy-MM-dd, the same form as the first ten
        // characters of date.
        String today = String.format("%tF", new Date());
        if (TextUtils.equals(date.substring(0, 10), today)) {
            return true;
        }
        return false;
    }

    public boolean isSameDay(Card card) {
        // If either date is empty or not 19 characters long, the cards are treated as the same
        // day.
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(card.date) || date.length() != 19 || card.date.length() != 19) {
            return true;
        }
        return TextUtils.equals(date.substring(0, 10), card.date.substring(0, 10));
    }

    /**
     * Acts on the card passed in, not on this. Cover fields are replaced only when a source value
     * exists: a null or empty imageUrls leaves coverImages as it was, and an empty image leaves
     * coverImage as it was.
     */
    public void copyCoverImages(ContentCard card) {
        if (card.imageUrls != null && !card.imageUrls.isEmpty()) {
            if (card.coverImages == null) {
                card.coverImages = new ArrayList<>();
            } else {
                // An existing cover list is reused and cleared instead of replaced, so it ends up
                // holding exactly the imageUrls entries.
                card.coverImages.clear();
            }
            card.coverImages.addAll(card.imageUrls);
        }

        if (!TextUtils.isEmpty(card.image)) {
            card.coverImage = card.image;
        }
    }

    /**
     * A tappable tag on a quick news card, holding its text, action and three colors.
     */
    public static class Label implements Serializable {
        public String text;
        public String action;
        public String actionParams;
        public String bgColor;
        public String boardColor;
        public String textColor;

        public static Label fromJson(JSONObject object) {
            if (object == null) {
                return null;
            }
            Label label = new Label();

            label.text = object.optString("label_text");
            // Text is the only required field; without it the label is discarded.
            if (TextUtils.isEmpty(label.text)) {
                return null;
            }
            label.action = object.optString("action");
            JSONObject actionParams = object.optJSONObject("actionParams");
            if (actionParams != null) {
                label.actionParams = actionParams.toString();
            }
            label.bgColor = object.optString("label_background_color");
            label.boardColor = object.optString("label_board_color");
            label.textColor = object.optString("label_text_color");
            return label;
        }
    }
}
