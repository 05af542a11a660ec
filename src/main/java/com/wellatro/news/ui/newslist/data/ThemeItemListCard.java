/*
 * Parses theme entries from the "themes" array into lightweight beans. Each bean needs four
 * non-empty identifying strings and is dropped otherwise; an optional hot flag, hot icon, document
 * count and page view count follow. The card is discarded when no bean is kept, so a returned card
 * always has a non-empty contentList.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "theme_item_list")
public class ThemeItemListCard extends ContentCard {

    /**
     * Initialized at declaration so fromJson can append without creating it; holds only beans that
     * passed validation.
     */
    public List<ThemeItemListBean> contentList = new ArrayList<>();

    private static final long serialVersionUID = 4351358885563895461L;

    @Nullable
    public static ThemeItemListCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ThemeItemListCard themeItemListCard = new ThemeItemListCard();
        Card.fromJson(themeItemListCard, jsonObject);

        JSONArray jsonArray = jsonObject.optJSONArray("themes");
        if (jsonArray != null) {
            int arraySize = jsonArray.length();
            for (int i = 0; i < arraySize; ++i) {
                // optJSONObject yields null for non-object elements, and the bean parser then
                // returns null, so those elements are skipped.
                ThemeItemListBean themeItemListBean = ThemeItemListBean.fromJSON(jsonArray.optJSONObject(i));
                if (themeItemListBean != null) {
                    themeItemListCard.contentList.add(themeItemListBean);
                }
            }
        }
        // For example, three themes where only one has all four names give a card with one entry;
        // with none valid the result is null.
        return themeItemListCard.contentList.isEmpty() ? null : themeItemListCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    /**
     * Serializable row for one theme; its strings default to "" so an unparsed instance holds
     * empty strings.
     */
    public static class ThemeItemListBean implements Serializable {

        private static final long serialVersionUID = 4727684943459584598L;

        public String themeName = "";
        public String themeShowName = "";
        public String themeFromId = "";
        public String themeType = "";

        public boolean showHotIcon;
        public String hotIcon = "";

        public int themeDocCount;
        public int pv;

        @Nullable
        public static ThemeItemListBean fromJSON(final JSONObject cardInfo) {
            if (null == cardInfo) {
                return null;
            }

            ThemeItemListBean themeItemListBean = new ThemeItemListBean();
            themeItemListBean.themeName = cardInfo.optString("theme_name");
            themeItemListBean.themeShowName = cardInfo.optString("theme_show_name");
            themeItemListBean.themeFromId = cardInfo.optString("theme_from_id");
            themeItemListBean.themeType = cardInfo.optString("theme_type");

            // Rejection happens before the optional fields are read, so a rejected bean never
            // reads the hot flag or the counts.
            if (TextUtils.isEmpty(themeItemListBean.themeName)
                    || TextUtils.isEmpty(themeItemListBean.themeShowName)
                    || TextUtils.isEmpty(themeItemListBean.themeFromId)
                    || TextUtils.isEmpty(themeItemListBean.themeType)) {
                return null;
            }

            // Only the integer 1 turns the icon on; 0, 2 or a missing key leave it off.
            themeItemListBean.showHotIcon = cardInfo.optInt("hot") == 1;
            themeItemListBean.hotIcon = cardInfo.optString("hot_icon");

            // Missing counts default to 0.
            themeItemListBean.themeDocCount = cardInfo.optInt("theme_doc_count");
            themeItemListBean.pv = cardInfo.optInt("pv");

            return themeItemListBean;
        }
    }
}
