/*
 * Parses a hot-list card: summary, heat value, tag word, images, an action with its parameters
 * stored as a JSON string, and a list of ranked modules. Each module in "hot_event_modules" has a
 * key, order and title plus its own list of articles, which hold a title and a docids string.
 * Card.fromJson fills the shared fields first, and url is then read again explicitly. canScroll
 * always returns false for this card.
 */
package com.wellatro.news.ui.newslist.data;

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

@CardFactory(category = "Core", contentType = "hotlist")
public class ReBangCard extends ContentCard implements Serializable {

    public String hotListSummary;// 排行榜摘要
    public int hotNum;// 热度值
    public String tagWord;// 标签词
    public String imageUrl;// 封面图
    public String bannerMedia;// 热榜banner
    public String action;// 排行榜行为
    public String actionParams;
    public boolean isLast;
    /**
     * Stays null when "hot_event_modules" is absent; an empty array gives an empty list.
     */
    public List<HotEventModule> hotEventModules;

    /**
     * One ranked group in the hot list, with its articles kept in array order.
     */
    public static class HotEventModule implements Serializable {

        public String key;   //排行key
        public int order;    //排行
        public String title; //排行标题
        /**
         * Null when the module JSON has no "articles" array.
         */
        public List<Article> articles;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Article> getArticles() {
            return articles;
        }

        public void setArticles(List<Article> articles) {
            this.articles = articles;
        }


    }

    /**
     * One article inside a ranked module. docids is kept as the single raw string from the JSON.
     */
    public static class Article implements Serializable {

        public String title;//文章标题
        public String docids;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDocids()
        {
            return docids;
        }

        public void setDocids(String docids)
        {
            this.docids = docids;
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    @Nullable
    public static ReBangCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ReBangCard reBangCard = new ReBangCard();
        Card.fromJson(reBangCard, jsonObject);
        reBangCard.hotListSummary = jsonObject.optString("hot_list_summary");
        reBangCard.hotNum = jsonObject.optInt("hot_num");
        reBangCard.tagWord = jsonObject.optString("tag_word");
        reBangCard.imageUrl = jsonObject.optString("image_url");
        reBangCard.bannerMedia = jsonObject.optString("banner_media");
        reBangCard.action = jsonObject.optString("action");
        JSONObject actionParams = jsonObject.optJSONObject("actionParams");
        if (actionParams != null) {
            // Kept as serialized JSON text instead of an object so the card stays Serializable.
            reBangCard.actionParams = actionParams.toString();
        }
        reBangCard.url = jsonObject.optString("url");

        JSONArray jsonArray = jsonObject.optJSONArray("hot_event_modules");
        if (jsonArray != null) {
            List<HotEventModule> hotEventModules = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonItem = jsonArray.optJSONObject(i);
                HotEventModule hotEventModule = new HotEventModule();
                // Entries that are not objects are skipped, so module positions in the list can
                // differ from positions in the JSON array.
                if (jsonItem != null) {
                    hotEventModule.key = jsonItem.optString("key");
                    // Stays 0 when "order" is missing; the list is built in array order and never
                    // sorted by this value.
                    hotEventModule.order = jsonItem.optInt("order");
                    hotEventModule.title = jsonItem.optString("title");

                    JSONArray jsonArrayArticles = jsonItem.optJSONArray("articles");
                    if (jsonArrayArticles != null) {
                        List<Article> articles = new ArrayList<>();
                        for (int j = 0; j < jsonArrayArticles.length(); j++) {
                            Article article = new Article();
                            // Each article entry is read through optJSONObject twice, once for the
                            // title and once for docids.
                            article.title = jsonArrayArticles.optJSONObject(j).optString("title");
                            article.docids = jsonArrayArticles.optJSONObject(j).optString("docids");
                            articles.add(article);
                        }
                        hotEventModule.articles = articles;
                    }
                    hotEventModules.add(hotEventModule);
                }
            }
            reBangCard.hotEventModules = hotEventModules;
        }
        return reBangCard;
    }

    @Override
    public boolean canScroll() {
        return false;
    }


}
