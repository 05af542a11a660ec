/*
 * Builds one video card from a feed JSON object, choosing the concrete card class from the numeric
 * "dtype" and the "display_scope" string. The factory method just delegates to the static
 * createCard, so both entry points pick the same class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ICardFactory;
import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveJikeCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelVideoCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "video_live")
public class VideoLiveCardFactory implements ICardFactory {
    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return createCard(jsonObject);
    }

    public static Card createCard(@NonNull JSONObject jsonObject) {
        Card card;
        int dtype = jsonObject.optInt("dtype");
        String displayScope = jsonObject.optString("display_scope", "");

        // Order matters: dtype 325 or 322 wins over any display scope, and scope wins over dtype
        // 26. For example, dtype 26 with scope "wemedia" yields a WeMeidaVideoCard. A missing
        // dtype reads as 0 and a missing scope as "", which falls through to VideoLiveCard.
        if (325 == dtype || 322 == dtype) {
            card = ProfileVideoLiveCard.fromJson(jsonObject);
        } else if ("wemedia".equals(displayScope)) {
            card = WeMeidaVideoCard.fromJSON(jsonObject);
        }else if ("theme_channel".equals(displayScope)) {
            card = ThemeChannelVideoCard.fromJSON(jsonObject);
        } else if (26 == dtype) {
            card = VideoLiveJikeCard.fromJSON(jsonObject);
        } else {
            card = VideoLiveCard.fromJSON(jsonObject);
        }
        return card;
    }
}
