/*
 * Builds a channel promotion card from JSON and returns null, rather than a partly filled card,
 * when any check fails. The first "docs" entry supplies the style, title, doc id, tv name and
 * image list. The "channel" object supplies the channel, which needs a non-empty id and name.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "channel_promotion")
public class ChannelRecommendCard extends ContentCard {
    private static final long serialVersionUID = 1L;
    public String cardStyle;
    public String docId;
    public String forceDocId;
    public String tvName;
    public Channel channel;
    public List<String> imageUrls = new ArrayList<>();

    public ChannelRecommendCard() {

    }

    @Override
    public boolean hasRealDocId() {
        // Reports no real doc id, whatever docId holds.
        return false;
    }

    @Nullable
    public static ChannelRecommendCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        ChannelRecommendCard card = new ChannelRecommendCard();
        Card.fromJson(card, json);
        // "docs" is optional. When its first entry is missing or not an object, the doc fields
        // stay unset and parsing continues.
        if (json.has("docs")) {
            JSONArray array = json.optJSONArray("docs");
            JSONObject item = array == null ? null : array.optJSONObject(0);
            if (null != item) {
                card.cardStyle = item.optString("cardStyle");
                card.title = item.optString("title");
                card.docId = item.optString("docId");
                card.tvName = item.optString("tvName");
                if (item.has("image_urls")) {
                    JSONArray urls = item.optJSONArray("image_urls");
                    // Empty strings are dropped, so ["a","","b"] gives two URLs.
                    for (int i = 0; urls != null && i < urls.length(); i++) {
                        String url = urls.optString(i);
                        if (!TextUtils.isEmpty(url)) {
                            card.imageUrls.add(url);
                        }
                    }

                    // The count is taken after empties are dropped. Zero URLs or exactly two
                    // reject the card, while one or three and more pass. For example ["a","","b"]
                    // leaves 2, so the result is null.
                    if (card.imageUrls.isEmpty() || card.imageUrls.size() == 2) {
                        return null;
                    }
                } else {
                    // A doc entry without "image_urls" rejects the whole card.
                    return null;
                }
            }
        }

        // optString gives an empty string when "force_docid" is absent.
        card.forceDocId = json.optString("force_docid");

        JSONObject channelJson = json.optJSONObject("channel");
        // The channel is required whether or not "docs" was present.
        if (null == channelJson) {
            return null;
        } else {
            card.channel = Channel.fromJSON(channelJson);
            if (TextUtils.isEmpty(card.channel.id) || TextUtils.isEmpty(card.channel.name)) {
                return null;
            }
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }
}
