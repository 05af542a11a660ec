/*
 * Parses a live-score card holding two or three matches from the "matches" array, with each entry
 * becoming a MatchContent of plain strings. fromJson rejects the card when the array is missing or
 * too short, and createFrom delegates to it. Callers read the parsed list through
 * getMatchContents, which returns the internal list itself.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "world_cup_match_lives")
public class WorldCupMatchLivesCard extends Card {

    private static final long serialVersionUID = 4096683026591712344L;

    /**
     * Starts empty; fromJson replaces it with a list sized to the capped count.
     */
    private List<MatchContent> matchContents = new ArrayList<>();

    public List<MatchContent> getMatchContents() {
        return matchContents;
    }

    @Nullable
    public static WorldCupMatchLivesCard fromJson(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        WorldCupMatchLivesCard card = new WorldCupMatchLivesCard();
        Card.fromJson(card, jo);
        // optJSONArray gives null for a missing key or a non-array value, and that case yields no
        // card.
        JSONArray matchesJson = jo.optJSONArray("matches");
        if (matchesJson != null) {
            int len = matchesJson.length();
            // Fewer than two entries rejects the card, and more than three are cut to the first
            // three. For example, 5 matches keep indices 0 to 2, while 1 match returns null.
            if (len < 2) {
                return null;
            } else if (len > 3) {
                len = 3;
            }
            card.matchContents = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                JSONObject child = matchesJson.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so the list can end up shorter
                // than len.
                if (child != null) {
                    MatchContent content = MatchContent.fromJSON(child);
                    card.matchContents.add(content);
                }
            }
            return card;
        } else {
            return null;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return WorldCupMatchLivesCard.fromJson(jsonObject);
    }

    public static class MatchContent implements Serializable {
        private static final long serialVersionUID = -2366060269821395733L;

        public String home_score;
        public String away_score;
        public String zhibo_id;
        public String home_name;
        public String home_logo;
        public String away_name;
        public String away_logo;
        public String start_date;
        public String end_date;
        public String status_type;  //状态 未开始，进行中，已结束等
        public String game_type;
        public String docid;
        public String match_docid;

        /**
         * Every field defaults to "" when its key is missing, so no field is null after parsing.
         * The argument must not be null because it is used directly.
         */
        public static MatchContent fromJSON(JSONObject json) {
            MatchContent card = new MatchContent();
            card.home_score = json.optString("home_score", "");
            card.away_score = json.optString("away_score", "");
            card.home_name = json.optString("home_name", "");
            card.home_logo = json.optString("home_logo", "");
            card.away_name = json.optString("away_name", "");
            card.away_logo = json.optString("away_logo", "");
            card.start_date = json.optString("start_date", "");
            card.end_date = json.optString("end_date", "");
            card.status_type = json.optString("status_type", "");
            card.game_type = json.optString("game_type", "");
            card.docid = json.optString("docid", "");
            card.zhibo_id = json.optString("zhibo_id", "");
            card.match_docid = json.optString("match_docid","");
            return card;
        }
    }

}
