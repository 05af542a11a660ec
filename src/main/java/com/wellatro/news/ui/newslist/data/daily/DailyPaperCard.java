/*
 * Parses a daily push card in a fixed order: base Card fields, then a header decoded by Gson into
 * a theme bean, then each content_list entry turned into a small item card holding a title, an
 * action and action parameters. fromJson returns null when the header is missing or the content
 * list is missing or empty. createFrom delegates to it, so instances built through the card
 * factory follow the same rules.
 */
package com.wellatro.news.ui.newslist.data.daily;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "daily_push")
public class DailyPaperCard extends ContentCard {

    public ArrayList<ContentCard> contentList = new ArrayList<>();  //items parsed from content_list
    public DailyThemeInfoBean dailyThemeInfo;                       //parsed from header
    /**
     * Starts at 1001, but fromJson always overwrites it with dtype, which becomes 0 when that key
     * is absent.
     */
    public int headType = 1001;

    @Nullable
    public static DailyPaperCard fromJson(JSONObject jo) {
        if (jo == null)
            return null;
        DailyPaperCard card = new DailyPaperCard();
        Card.fromJson(card, jo);
        card.channelFromId = jo.optString("fromid");
        // to show header in different styles
        card.headType = jo.optInt("dtype");

        JSONObject headObj = jo.optJSONObject("header");
        if (headObj == null)
            return null;
        // Gson maps the header's JSON text onto DailyThemeInfoBean through a TypeToken.
        card.dailyThemeInfo = new Gson().fromJson(headObj.toString(), new TypeToken<DailyThemeInfoBean>() {
        }.getType());

        JSONArray contentListJson = jo.optJSONArray("content_list");
        if (contentListJson == null || contentListJson.length() == 0)
            return null;


        for (int i = 0, count = contentListJson.length(); i < count; i++) {
            // An entry that is not a JSON object throws JSONException and is skipped, so
            // contentList may hold fewer items than the array; the card is still returned even if
            // every entry is skipped.
            try {
                JSONObject obj = contentListJson.getJSONObject(i);
                card.contentList.add(new DailyPagerItemCard(obj.optString("title"), obj.optString("action"), obj.optJSONObject("actionParams")));
            } catch (JSONException ignore) {
            }
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Override
    public boolean canScroll() {
        return false;
    }

    // item card for daily push daily listen
    public static class DailyPagerItemCard extends ContentCard {
        public String action;
        public JSONObject actionParams;

        /**
         * Only title, action and actionParams are set; other ContentCard fields keep their
         * defaults.
         */
        public DailyPagerItemCard(String title,
                                  String action, JSONObject actionParams) {
            this.title = title;
            this.action = action;
            this.actionParams = actionParams;
        }
    }

}
