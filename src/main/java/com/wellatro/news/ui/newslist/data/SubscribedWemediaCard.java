/*
 * Parses a card holding subscribed channels from "wemedia_list", capped at MAX_LENGTH entries. The
 * card is dropped (null) when the array is missing or empty, or when none of its entries are
 * usable. Otherwise the common template info is parsed from the same object. Callers read the list
 * through a read-only view.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "subscribed_wemedia")
public class SubscribedWemediaCard extends BaseTemplate {

    /**
     * Upper bound on parsed channels; array elements past this count are ignored.
     */
    public static final int MAX_LENGTH = 9;
    private static final long serialVersionUID = -6107031700735403733L;
    private List<Channel> wemediaList;

    @Nullable
    public static SubscribedWemediaCard fromJson(JSONObject jsonObject) {
        SubscribedWemediaCard card = new SubscribedWemediaCard();
        JSONArray artists = jsonObject.optJSONArray("wemedia_list");

        List<Channel> channels = new ArrayList<>();
        if (artists == null || artists.length() == 0) {
            return null;
        } else {
            // For example, 12 entries means only indices 0 to 8 are read, while 4 entries are all
            // read.
            final int length = Math.min(MAX_LENGTH, artists.length());
            for (int i = 0; i < length; i++) {
                JSONObject artist = artists.optJSONObject(i);
                // Non-object entries are skipped, so the list can end up shorter than length.
                if (artist != null) {
                    channels.add(Channel.fromJSON(artist));
                }
            }
        }

        // Catches an array whose entries were all non-objects.
        if (channels.isEmpty()) {
            return null;
        }

        card.wemediaList = channels;
        parseCommonInfo(card, jsonObject);
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public List<Channel> getWemediaList() {
        // Wraps the stored list so callers cannot add or remove channels through the returned
        // view.
        return Collections.unmodifiableList(wemediaList);
    }
}
