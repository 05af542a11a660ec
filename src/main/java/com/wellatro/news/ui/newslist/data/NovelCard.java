package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;

import org.json.JSONObject;

/**
 * A novel in the feed: its author, its tag and the title it was first published under.
 */
public class NovelCard extends ContentCard {
    private static final long serialVersionUID = 1L;

    private String author;
    private String novelTag;
    private String originTitle;
    private String profile;

    public static NovelCard fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        NovelCard card = new NovelCard();
        ContentCard.fromJSON(card, json);
        card.author = json.optString("author");
        card.novelTag = json.optString("novel_tag");
        card.originTitle = json.optString("origin_title");
        card.profile = json.optString("profile");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public String getAuthor() {
        return author;
    }

    public String getNovelTag() {
        return novelTag;
    }

    public String getProfile() {
        return profile;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }
}
