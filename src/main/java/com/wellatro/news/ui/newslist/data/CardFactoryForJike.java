/*
 * Routes short content JSON to a card type. dtype 220 is tested first, then display_scope
 * "theme_channel" or "wemedia" in exact case, then "ugc" in display_scope in any case or in "from"
 * in exact case; anything else becomes JikeCard. Missing strings read as empty and a missing dtype
 * reads as -1, so they match no special branch.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelJikeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJikeCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"duanneirong"})
public class CardFactoryForJike implements ICardFactory {

    public static Card fromJson(JSONObject jsonObject) {
        Card card;
        String displayScope = jsonObject.optString("display_scope", "");
        String from = jsonObject.optString("from", "");
        int dtype = jsonObject.optInt("dtype", -1);
        if (220 == dtype) {
            card = ProfileJikeCard.fromJson(jsonObject);
        } else if ("theme_channel".equals(displayScope)) {
            card = ThemeChannelJikeCard.fromJSON(jsonObject);
        } else if ("wemedia".equals(displayScope)) {
            card = WeMediaJikeCard.fromJSON(jsonObject);
        } else if ("ugc".equalsIgnoreCase(displayScope)
                || "ugc".equals(from)) {
            card = UgcJikeCard.fromJSON(jsonObject);
        } else {
            card = JikeCard.fromJSON(jsonObject);
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
