/*
 * Parses a gallery card from a JSON object: the shared Card fields are filled first, then each
 * entry of the "contents" array becomes a picture item that may carry a colored label. Items
 * without a picture URL are dropped, labels lacking text, text color or background color are
 * dropped, and the whole card is rejected unless at least three pictures survive. createFrom
 * routes to the same static parser, so both entry points apply these rules.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(contentType = "loading_gallery", category = "Core")
public class DiscoveryGalleryPicCard extends Card {

    private static final long serialVersionUID = 763228184659702474L;

    /**
     * Holds only items with a non-empty picUrl; fromJson returns null when fewer than three end up
     * here.
     */
    public List<DiscoveryGalleryPicContent> contentList = new ArrayList<>();

    @Nullable
    public static DiscoveryGalleryPicCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        DiscoveryGalleryPicCard card = new DiscoveryGalleryPicCard();
        Card.fromJson(card, jsonObj);
        JSONArray array = jsonObj.optJSONArray("contents");
        if (array != null) {
            // Entries that are not objects give null from optJSONObject, which fromJSON turns into
            // null, so they are skipped instead of failing the array.
            for (int i = 0, length = array.length(); i < length; i++) {
                DiscoveryGalleryPicContent content = DiscoveryGalleryPicContent.fromJSON(array.optJSONObject(i));
                if (content != null) {
                    card.contentList.add(content);
                }
            }
        }
        // Five entries with two lacking picUrl leave three and the card is kept, while four
        // entries with two invalid leave two and the card is discarded. A missing "contents" array
        // also ends here with null.
        return card.contentList.size() < 3 ? null : card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    public static class DiscoveryGalleryPicContent implements Serializable {
        private static final long serialVersionUID = -5257595866821940655L;
        public String picUrl = "";
        public String type = "";
        public CardDisplayInfo cardDisplayInfo;
        public String title;
        public LabelContent labelContent;

        @Nullable
        public static DiscoveryGalleryPicContent fromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            DiscoveryGalleryPicContent content = new DiscoveryGalleryPicContent();
            content.picUrl = json.optString("picUrl");
            content.type = json.optString("type");
            // This Card is only a holder so CardDisplayInfo.fromJSON can parse display settings
            // from the item's JSON; only its mDisplayInfo is kept.
            Card card = new Card();
            CardDisplayInfo.fromJSON(card, json);
            content.cardDisplayInfo = card.mDisplayInfo;
            content.title = json.optString("title");
            content.labelContent = LabelContent.fromJSON(json.optJSONObject("label"));
            // Title and label are optional, and only picUrl decides whether the item is kept;
            // optString gives "" for a missing key, so a missing picUrl counts as empty.
            return TextUtils.isEmpty(content.picUrl) ? null : content;
        }
    }

    public static class LabelContent implements Serializable {

        private static final long serialVersionUID = 5460537202965632523L;
        public String text;
        public String textColor;
        public String backgroundColor;
        public String borderColor;

        @Nullable
        public static LabelContent fromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            LabelContent labelContent = new LabelContent();
            labelContent.text = json.optString("text");
            labelContent.textColor = json.optString("text_color");
            labelContent.backgroundColor = json.optString("background_color");
            labelContent.borderColor = json.optString("border_color");
            // borderColor may be empty because isValid does not check it.
            return labelContent.isValid() ? labelContent : null;
        }

        private boolean isValid() {
            return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(textColor) && !TextUtils.isEmpty(backgroundColor);
        }
    }
}
