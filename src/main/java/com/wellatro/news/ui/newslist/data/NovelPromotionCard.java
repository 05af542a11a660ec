package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A novel promoted in the feed, with the book it promotes.
 */
public class NovelPromotionCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    public AppInfo appInfo;

    public static NovelPromotionCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        NovelPromotionCard card = new NovelPromotionCard();
        ContentCard.fromJSON(card, json);
        JSONObject info = json.optJSONObject("app_info");
        if (info != null) {
            AppInfo appInfo = new AppInfo();
            appInfo.bookName = info.optString("book_name");
            appInfo.authorName = info.optString("author_name");
            appInfo.cover = info.optString("cover");
            appInfo.clickcount = info.optString("clickcount");
            appInfo.uuid = info.optString("uuid");
            card.appInfo = appInfo;
        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJSON(json);
    }

    /**
     * The promoted book: its name, author, cover, how often it was read and its uuid.
     */
    public static class AppInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public String bookName;
        public String authorName;
        public String cover;
        public String clickcount;
        public String uuid;
    }
}
