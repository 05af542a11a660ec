/*
 * Turns a card JSON object into a News card, choosing the subclass parser from the numeric "dtype"
 * and the "display_scope" string; createFrom only delegates to the static parseCard.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newslist.data.NewsLikeJike;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.news.ui.newslist.data.ICardFactory;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "news")
public class NewsCardFactory implements ICardFactory {

    @Override
    public Card createFrom(@NonNull JSONObject card) {
        return parseCard(card);
    }

    public static Card parseCard(JSONObject jCard) {
        News card;

        final String displayScope = jCard.optString("display_scope", "");
        int dtype = jCard.optInt("dtype", -1);
        // The order of checks matters. dtype 62 wins over any scope. Then come "wemedia" (exact
        // case) and "theme_channel" (any case). dtypes 304 and 307 give null, 300–303 give profile
        // cards, and any other dtype, including a missing one (-1), gives a plain News.
        if (62 == dtype) {
            card = NewsLikeJike.fromJSON(jCard);
        } else if ("wemedia".equals(displayScope)) {
            card = WeMediaNews.fromJSON(jCard);
        } else if ("theme_channel".equalsIgnoreCase(displayScope)) {
            card = ThemeChannelNews.fromJSON(jCard);
        } else if (304 != dtype && 307 != dtype) {
            if (300 == dtype || 301 == dtype
                    || 302 == dtype || 303 == dtype) {
                card = ProfileNewsCard.fromJson(jCard);
            } else {
                card = News.fromJSON(jCard);
            }
        } else {
            return null;
        }

        // A null from a parser is returned as it is; cover images are copied only for a parsed
        // card.
        if (card != null) {
            card.copyCoverImages();
        }
        return card;
    }
}
