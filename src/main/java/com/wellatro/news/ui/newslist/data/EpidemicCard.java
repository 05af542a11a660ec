/*
 * Parses a special-topic card that combines a background image, a tag, one embedded sub-card and
 * an optional block of statistics. createFrom builds a fresh instance and parseJson fills it in a
 * fixed order: top-level strings, tag fields, the shared Card fields, the first "doc_info" entry
 * as subCard, then the "epidemic_data" block. canShowEpidemic later decides whether the statistics
 * can be displayed, requiring the data flag, a title, a deadline and exactly three valid entries.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(contentType = "manual_special_topic", category = "Core")
public class EpidemicCard extends Card {
    public String backgroundImage;
    public String dataTitle;
    public boolean showEpidemicData;
    public String deadline;
    /**
     * The initial capacity of three matches the exact count canShowEpidemic requires.
     */
    public List<EpidemicData> epidemicDatalist = new ArrayList<>(3);
    public Card subCard;
    public String bottomTabClickUrl;
    public String tagTitle;
    public String tagColor;
    public String tagBackgroundColor;
    public boolean showVideoIcon;

    public EpidemicCard() {
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        // No validation follows, so any non-null JSON yields a card.
        return parseJson(new EpidemicCard(), json);
    }

    private Card parseJson(EpidemicCard card, JSONObject jsonObj) {
        if (card == null || jsonObj == null) {
            return null;
        }
        card.backgroundImage = jsonObj.optString("background_url");
        card.dataTitle = jsonObj.optString("data_title");
        card.bottomTabClickUrl = jsonObj.optString("epidemic_data_jump_url");
        parseTagInfo(card, jsonObj);
        Card.fromJson(card, jsonObj);
        parseDocInfo(card, jsonObj);
        parseEpidemicJson(card, jsonObj);
        return card;
    }

    private void parseTagInfo(EpidemicCard card, JSONObject jsonObj) {
        card.tagTitle = jsonObj.optString("tag_title");
        card.tagColor = jsonObj.optString("tag_color");
        card.tagBackgroundColor = jsonObj.optString("tag_background");

        card.showVideoIcon = jsonObj.optBoolean("is_tag_show_play");
        card.showEpidemicData = jsonObj.optBoolean("is_tag_show_data");
    }

    private void parseDocInfo(EpidemicCard card, JSONObject jsonObj) {
        // subCard is never null after this method: it starts as an empty Card and is replaced only
        // when the first doc_info element is an object.
        card.subCard = new Card();
        JSONArray docInfo = jsonObj.optJSONArray("doc_info");
        // Only the first element is read; later entries of "doc_info" are ignored.
        if (docInfo != null && docInfo.length() != 0) {
            JSONObject child = docInfo.optJSONObject(0);
            if (child == null) {
                return;
            }
            Card subCard = new Card();
            Card.fromJson(subCard, child);
            card.subCard = subCard;
        }

    }

    private void parseEpidemicJson(EpidemicCard card, JSONObject jsonObj) {
        EpidemicData epidemicData;
        JSONObject epidemicJson = jsonObj.optJSONObject("epidemic_data");
        if (epidemicJson == null) {
            return;
        }
        card.deadline = epidemicJson.optString("deadline");
        JSONArray epidemicArray = epidemicJson.optJSONArray("stat");
        if (epidemicArray != null) {
            // The list is cleared only when a "stat" array exists, so a block without it leaves
            // the list as it was.
            card.epidemicDatalist.clear();
            for (int i = 0; i < epidemicArray.length(); ++i) {
                epidemicData = new EpidemicData();
                // Entries lacking a count or description are skipped, so four raw entries with one
                // blank count still give three and can pass canShowEpidemic.
                if (epidemicData.parseJson(epidemicArray.optJSONObject(i))) {
                    card.epidemicDatalist.add(epidemicData);
                }
            }
        }

    }

    /**
     * Needs every condition at once: the is_tag_show_data flag, a non-empty data title, a
     * non-empty deadline and exactly three stats; two or four stats both fail.
     */
    public boolean canShowEpidemic() {
        return showEpidemicData
                && !TextUtils.isEmpty(dataTitle) && !TextUtils.isEmpty(deadline)
                && epidemicDatalist.size() == 3;
    }

    public static class EpidemicData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String number;
        public String title;

        /**
         * Both fields are filled even when invalid, so callers must use the return value to decide
         * whether to keep the object.
         */
        public boolean parseJson(JSONObject jsonObj) {
            number = jsonObj.optString("count");
            title = jsonObj.optString("desc");
            return !TextUtils.isEmpty(number) && !TextUtils.isEmpty(title);
        }

        public EpidemicData() {
        }
    }
}
