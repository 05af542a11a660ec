/*
 * Routes video live JSON to a card type. dtype 325 or 322 goes first to ProfileVideoLiveCard, then
 * display_scope "wemedia" or "theme_channel" picks its own type, then dtype 26 goes to
 * VideoLiveJikeCard, and everything else becomes VideoLiveCard. A missing dtype reads as 0 here
 * and matches no branch.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "video_live")
public class CardFactoryForVideoLive implements ICardFactory {

    public static Card fromJson(@NonNull JSONObject json) {
        Card card;
        int dType = json.optInt("dtype");
        String displayScope = json.optString("display_scope", "");
        if (325 == dType || 322 == dType) {
            card = ProfileVideoLiveCard.fromJson(json);
        } else if ("wemedia".equals(displayScope)) {
            card = WeMeidaVideoCard.fromJSON(json);
        } else if ("theme_channel".equals(displayScope)) {
            card = ThemeChannelVideoCard.fromJSON(json);
        } else if (26 == dType) {
            card = VideoLiveJikeCard.fromJSON(json);
        } else {
            card = VideoLiveCard.fromJSON(json);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
