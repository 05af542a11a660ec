/*
 * Holds a recommended-theme picker parsed from the "pin_reco" array. Gson maps each element to an
 * InsightRecommendThemeBean, and buttons already marked highlighted seed selectedList. After
 * parsing, treatSelectBean keeps selectedList in step with the user's toggles, adding a button
 * when it is highlighted and removing it otherwise, with isEquals deciding identity. fromJson
 * returns null if no theme group with at least one button was found.
 */
package com.wellatro.news.ui.newslist.Insight;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "insight_pin_reco")
public class InsightRecommendCard extends Card {

    private static final long serialVersionUID = 123L;
    private ArrayList<InsightRecommendThemeBean> contentList = new ArrayList<>();
    private ArrayList<InsightRecommendButtonBean> selectedList = new ArrayList<>();

    @Nullable
    public static InsightRecommendCard fromJson(@NonNull JSONObject dataSource) {
        InsightRecommendCard card = new InsightRecommendCard();
        Card.fromJson(card, dataSource);
        parseInsightInfo(card, dataSource);
        if (card.contentList.isEmpty()) {
            return null;
        }
        return card;
    }

    /**
     * Example: two elements, the first with three buttons of which one is highlighted and the
     * second with an empty themes list, give a contentList of size 1 and a selectedList of size 1.
     */
    private static void parseInsightInfo(InsightRecommendCard card, JSONObject json) {
        JSONArray jsonArray = json.optJSONArray("pin_reco");
        if (jsonArray == null) {
            return;
        }
        final int count = jsonArray.length();
        for (int i = 0; i < count; i++) {
            JSONObject object = jsonArray.optJSONObject(i);
            if (object != null) {
                String objectJson = object.toString();
                Gson gson = new Gson();
                InsightRecommendThemeBean insightRecommendThemeBean = gson.fromJson(objectJson, InsightRecommendThemeBean.class);
                // Elements Gson cannot map, or whose themes list is null or empty, are skipped,
                // and they never count toward the non-empty check in fromJson.
                if (insightRecommendThemeBean == null || insightRecommendThemeBean.getThemes() == null || insightRecommendThemeBean.getThemes().isEmpty()) {
                    continue;
                }
                for (InsightRecommendButtonBean buttonBean : insightRecommendThemeBean.getThemes()) {
                    if (buttonBean.getHighlight()) {
                        card.selectedList.add(buttonBean);
                    }
                }
                card.contentList.add(insightRecommendThemeBean);
            }
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject dataSource) {
        return fromJson(dataSource);
    }

    public ArrayList<InsightRecommendThemeBean> getAllCard() {
        return contentList;
    }

    /**
     * The bean's highlight flag must already hold the new state, because this method only mirrors
     * that flag into selectedList.
     */
    public void treatSelectBean(InsightRecommendButtonBean bean) {
        if (bean.getHighlight()) {
            addSelect(bean);
        } else {
            removeSelect(bean);
        }
    }

    public boolean selectIsEmpty() {
        return selectedList.isEmpty();
    }

    /**
     * 获取选择的list
     */
    public ArrayList<InsightRecommendButtonBean> getSelectList() {
        // Returns the live list rather than a copy, so callers see later adds and removes and can
        // change it outside the synchronized methods.
        return selectedList;
    }

    private synchronized void addSelect(InsightRecommendButtonBean bean) {
        if (bean == null) {
            return;
        }
        // Adding is idempotent: a bean already present under isEquals leaves the list unchanged.
        for (InsightRecommendButtonBean innerBean : selectedList) {
            if (bean.isEquals(innerBean)) {
                return;
            }
        }
        selectedList.add(bean);
    }

    private synchronized void removeSelect(InsightRecommendButtonBean bean) {
        if (bean == null) {
            return;
        }
        // Removes every matching entry, not just the first. Using the iterator's own remove avoids
        // a ConcurrentModificationException during the loop.
        Iterator<InsightRecommendButtonBean> iterator = selectedList.iterator();
        while (iterator.hasNext()) {
            InsightRecommendButtonBean innerBean = iterator.next();
            if (bean.isEquals(innerBean)) {
                iterator.remove();
            }
        }
    }
}
