/*
 * Parses a subscribed-channels card by decoding its list array with Gson into theme beans, then
 * hands the new card to the provider returned by
 * SubscribeDataProviderKt.getSubscribeDataProvider(). A missing list yields null and skips the
 * provider update. The channel list is exposed only as a read-only view.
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "daily_subscribed_card")
public class DailySubscribeCard extends ContentCard {

    private static final long serialVersionUID = 5885790921776022357L;


    //List of channels
    private ArrayList<DailyThemeInfoBean> contentList = new ArrayList<>();

    @Nullable
    public static DailySubscribeCard fromJson(JSONObject jo) {
        DailySubscribeCard card = new DailySubscribeCard();
        JSONArray listJson = jo.optJSONArray("list");
        if (listJson == null)
            return null;

        // Gson decodes the whole array in one pass; the provider update runs only after this
        // succeeds.
        card.contentList = new Gson().fromJson(listJson.toString(), new TypeToken<ArrayList<DailyThemeInfoBean>>() {
        }.getType());
        //Update data to SubscribeDataProvider
        SubscribeDataProviderKt.getSubscribeDataProvider().updateData(card);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jo) {
        return fromJson(jo);
    }

    public List<DailyThemeInfoBean> getDailyChannelList() {
        // Callers get a read-only view of the current list, so they cannot add or remove channels
        // through it.
        return Collections.unmodifiableList(contentList);
    }

}
