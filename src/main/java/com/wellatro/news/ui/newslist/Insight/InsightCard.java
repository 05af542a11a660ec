/*
 * Builds an insight card from a feed JSON object. fromJson fills the common card fields, reads the
 * insight theme fields, then parses the "documents" array into ContentCard children. Each child
 * accepted by parseContentCard goes into both subList and the inherited contentList. The card is
 * returned as null when no child was accepted, or, for display type 1012, when the theme id,
 * category or theme is missing. Its transInfo is taken from the first child, so fromJson relies on
 * subList being non-empty at that point.
 */
package com.wellatro.news.ui.newslist.Insight;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "insight")
public class InsightCard extends ComplexListCard<ContentCard> {
    public static final int MAX_SUB_SIZE = 3;
    public static final int INSIGHT_UNSUB = 0;
    public static final int INSIGHT_SUB = 1;
    private static final long serialVersionUID = -5476362487397039704L;
    public String category;
    public String theme;
    public int themeId;
    public String themeDesc;
    public String themebgColor;
    public String url;
    public int themeSubscribed;
    public boolean insightChannelLink;
    public String themeCategoryTagImage;

    private ArrayList<ContentCard> subList = new ArrayList<>();

    {
        // Gives the string fields empty, non-null starting values so a card that never went
        // through parseInsightInfo still reads as empty. themebgColor and themeSubscribed keep
        // their Java defaults.
        category = "";
        theme = "";
        themeId = 0;
        themeDesc = "";
        url = "";
        insightChannelLink = false;
        themeCategoryTagImage = "";
    }

    @Nullable
    public static InsightCard fromJson(@NonNull JSONObject dataSource) {
        InsightCard card = new InsightCard();
        fromJSON(card, dataSource);
        parseInsightInfo(card, dataSource);
        JSONArray jsonArray = dataSource.optJSONArray("documents");
        if (jsonArray != null) {
            card.contentArray = jsonArray; //subCard
            card.parseContentCards();
        }
        // Null marks the card as unusable, and this check also guards the get(0) below against an
        // empty list.
        if (card.subList.isEmpty()) {
            return null;
        }
        if (card.displayType == 1012) {
            if (card.themeId == 0 || TextUtils.isEmpty(card.category) || TextUtils.isEmpty(card.theme)) {
                return null;
            }
        }

        // Copies the reference from the first child, so the card's tracking info is that child's.
        card.transInfo = card.subList.get(0).transInfo;
        return card;
    }

    private static void parseInsightInfo(InsightCard card, JSONObject json) {
        if (json == null) {
            return;
        }
        card.category = json.optString("insight_category");
        card.theme = json.optString("insight_theme");
        card.themeId = json.optInt("insight_theme_id");
        card.url = json.optString("url");
        // A missing key gives INSIGHT_UNSUB (0), and a missing color falls back to the fixed
        // default passed here.
        card.themeSubscribed = json.optInt("insight_theme_subscribed", 0);
        card.themebgColor = json.optString("insight_theme_color", "#DFECF9");
        card.insightChannelLink = json.optBoolean("insight_channel_link", false);
        card.themeCategoryTagImage = json.optString("insight_category_tag_image", "");
    }

    @Override
    public Card createFrom(@NonNull JSONObject dataSource) {
        return fromJson(dataSource);
    }

    public ArrayList<ContentCard> getSubChannelList() {
        return subList;
    }

    public ArrayList<ContentCard> getAllCard() {
        return contentList;
    }

    /**
     * Only ContentCard items are kept and others are skipped, so documents of other types don't
     * count toward the non-empty check in fromJson.
     */
    @Override
    public void parseContentCard(Card card, int index) {
        if (card instanceof ContentCard) {
            subList.add((ContentCard) card);
            contentList.add((ContentCard) card);
        }
    }

    public boolean canShowCard() {
        return true;
    }

}
