/*
 * Parses a news card with the shared News field parser and also reads the optional "wemedia_info"
 * object. Its channel is exposed through IWeMediaInfo. The card is built by the normal-news
 * factory for the "news" content type instead of being registered on its own.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WemdiaInfo;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "news", createBy = "CardFactoryForNormalNews")
public class NewsLikeJike extends News implements IWeMediaInfo {

    public WemdiaInfo wemdiaInfo;

    @Nullable
    public static NewsLikeJike fromJSON(JSONObject cardJson) {
        if (cardJson == null) {
            return null;
        }

        NewsLikeJike instance = new NewsLikeJike();

        parseNewsFields(cardJson, instance);
        // The object is passed to WemdiaInfo.fromJSON even when the key is missing, in which case
        // optJSONObject supplies null.
        instance.wemdiaInfo = WemdiaInfo.fromJSON(cardJson.optJSONObject("wemedia_info"));
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return fromJSON(obj);
    }

    @Override
    public Channel getWeMediaChannel() {
        // Returns null when no we-media info was parsed, so callers must handle a null channel.
        return wemdiaInfo == null ? null : wemdiaInfo.weMediaChannel;
    }

}
