/*
 * Builds a Card from a JSON object, choosing the concrete card class from its dtype, display_scope
 * and from fields. The CardFactory annotation registers it for its category and content type, and
 * createFrom delegates to the static createCard.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ICardFactory;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcJikeCard;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelJikeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJikeCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "duanneirong")
public class JikeCardFactory implements ICardFactory {

    public JikeCardFactory() {
    }

    public static Card createCard(@NonNull JSONObject json) {
        String type = json.optString("display_scope", "");
        String from = json.optString("from", "");
        int dtype = json.optInt("dtype", -1);
        // The checks run in order, so dtype 220 wins over any display_scope. For example,
        // display_scope "wemedia" with dtype 220 still yields a ProfileJikeCard. A missing dtype
        // reads as -1 and missing strings read as empty, which falls through to JikeCard. "ugc" is
        // matched case-insensitively in display_scope but exactly in from.
        if (220 == dtype) {
            return ProfileJikeCard.fromJson(json);
        } else if ("theme_channel".equals(type)) {
            return ThemeChannelJikeCard.fromJSON(json);
        } else if ("wemedia".equals(type)) {
            return WeMediaJikeCard.fromJSON(json);
        } else if ("ugc".equalsIgnoreCase(type) || "ugc".equals(from)) {
            return UgcJikeCard.fromJSON(json);
        } else {
            return JikeCard.fromJSON(json);
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return createCard(json);
    }

}
