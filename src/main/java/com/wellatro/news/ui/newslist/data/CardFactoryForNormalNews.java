/*
 * Builds news cards. dtype 62 is tested first, then display_scope "wemedia" or "theme_channel",
 * then dtypes 300 to 303 as profile news; otherwise the result is plain News, except that dtypes
 * 304 and 307 return null. Every non-null result has copyCoverImages called on it before it is
 * returned.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.ui.themechannel.data.ThemeChannelNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"news"})
public class CardFactoryForNormalNews implements ICardFactory {

    public static Card fromJson(JSONObject jsonObject) {
        News news = null;
        String displayScope = jsonObject.optString("display_scope", "");
        int dtype = jsonObject.optInt("dtype", -1);
        if (62 == dtype) {
            news = NewsLikeJike.fromJSON(jsonObject);
        } else if ("wemedia".equals(displayScope)) {
            news = WeMediaNews.fromJSON(jsonObject);
        } else if ("theme_channel".equalsIgnoreCase(displayScope)) {
            news = ThemeChannelNews.fromJSON(jsonObject);
        } else if (300 == dtype
                || 301 == dtype
                || 302 == dtype
                || 303 == dtype) {
            news = ProfileNewsCard.fromJson(jsonObject);
        } else {
            // These dtypes reach this point only when display_scope matched neither earlier
            // branch. For example, dtype 304 with scope "wemedia" is still parsed as WeMediaNews.
            if (304 == dtype
                    || 307 == dtype) {
                // Returning early here also skips copyCoverImages.
                return null;
            }

            news = News.fromJSON(jsonObject);
        }

        if (news != null) {
            news.copyCoverImages();
        }
        return news;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }
}
