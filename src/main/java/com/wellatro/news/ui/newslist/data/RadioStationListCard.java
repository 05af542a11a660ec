/*
 * Builds a radio station list entry from JSON and shortens the location and user name for display.
 * Only the first element of the "location" array is used. The fee is kept as the raw integer and
 * divided by 100 when getFee is called.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioStationListCard extends Card implements ICardFactory {
    public String summary;
    public String time;
    public String location;
    public int account_doc_fee;
    public int adopt_state;
    public String userName;

    @Nullable
    public static RadioStationListCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        RadioStationListCard card = new RadioStationListCard();
        JSONArray jsonArray = jsonObj.optJSONArray("location");
        // The location stays null when the array is missing, empty, or has an empty first element.
        if (jsonArray != null && jsonArray.length() >= 1 && !TextUtils.isEmpty(jsonObj.optJSONArray("location").optString(0))) {
            // Names longer than four characters keep their first three and gain "...": "ABCDEF"
            // gives "ABC...", while a four-character name is kept as it is.
            if (jsonObj.optJSONArray("location").optString(0).length() > 4) {
                card.location = jsonObj.optJSONArray("location").optString(0).substring(0, 3) + "...";
            } else {
                card.location = jsonObj.optJSONArray("location").optString(0);
            }

        }
        card.summary = jsonObj.optString("summary");
        card.docid = jsonObj.optString("docid");
        card.title = jsonObj.optString("title");
        card.time = jsonObj.optString("create_time");
        String userNameString = jsonObj.optString("username");

        StringBuilder builder = new StringBuilder();
        // Names of ten or more characters keep their first ten and gain "...", so an exactly
        // ten-character name also gets the suffix; a 12-character name becomes its first ten plus
        // "...".
        if (!TextUtils.isEmpty(userNameString) && userNameString.length() >= 10) {
            builder.append(userNameString.substring(0, 10));
            builder.append("...");
        } else {
            builder.append(userNameString);
        }
        card.userName = builder.toString();
        card.account_doc_fee = jsonObj.optInt("account_doc_fee");
        card.adopt_state = jsonObj.optInt("adopt_state");

        return card;
    }

    public int getFee() {
        // Integer division truncates: a stored 250 gives 2, and 99 gives 0.
        return account_doc_fee / 100;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }
}
