/*
 * Parses an entry with expert profiles and tabbed content into a BaikeMYCard. fromJSON copies flat
 * fields after the base Card fields, then passes nested arrays to static generate methods.
 * generateExperts handles experts and generateTabs handles contents, and each tab in turn calls
 * generateContents and generateVideos. Every generate method returns null for a missing array
 * rather than an empty list, so any of these list fields may be null.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "baikemy")
public class BaikeMYCard extends Card {
    private static final long serialVersionUID = 2;
    public String department;
    public ArrayList<Expert> experts;
    public String fromLogo;
    public String fromName;
    public boolean hasVideoTab;
    public String mUrl;
    public int showTab;
    public ArrayList<BaikeTab> tabs;
    /**
     * This field hides the title field inherited from Card. Code reading title through a
     * Card-typed reference gets the inherited field, not the one set here.
     */
    public String title;

    @Nullable
    public static BaikeMYCard fromJSON(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        BaikeMYCard v = new BaikeMYCard();
        Card.fromJson(v, jsonObj);
        v.title = jsonObj.optString("title");
        v.department = jsonObj.optString("department");
        v.mUrl = jsonObj.optString("murl");
        v.fromName = jsonObj.optString("fromname");
        v.fromLogo = jsonObj.optString("fromlogo");
        // A missing show_tab gives 0. hasVideoTab is true only when has_video is exactly 1, and a
        // missing key reads as 0, so false.
        v.showTab = jsonObj.optInt("show_tab", 0);
        v.hasVideoTab = jsonObj.optInt("has_video") == 1;
        v.experts = Expert.generateExperts(jsonObj.optJSONArray("experts"));
        v.tabs = BaikeTab.generateTabs(jsonObj.optJSONArray("contents"));
        return v;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

    public static class Expert implements Serializable {
        private static final long serialVersionUID = 1;
        public String department;
        public String headImage;
        public String hospital;
        public String link;
        public String name;
        public String position;
        public String rank;
        public String title;

        /**
         * Non-object entries are skipped. The private fromJSON always returns an object, so every
         * object entry yields an Expert, with empty strings for missing keys; array order is kept.
         */
        public static ArrayList<Expert> generateExperts(JSONArray jsonArr) {
            Expert expert;
            if (jsonArr == null) {
                return null;
            }
            ArrayList<Expert> experts = new ArrayList<>();
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.optJSONObject(i);
                if (!(jsonObject == null || (expert = fromJSON(jsonObject)) == null)) {
                    experts.add(expert);
                }
            }
            return experts;
        }

        /**
         * Keys carry an expert_ prefix, except position, which is read from the key of that name.
         */
        private static Expert fromJSON(JSONObject jsonObject) {
            Expert expert = new Expert();
            expert.name = jsonObject.optString("expert_name");
            expert.headImage = jsonObject.optString("expert_pic");
            expert.title = jsonObject.optString("expert_title");
            expert.hospital = jsonObject.optString("expert_hospital");
            expert.department = jsonObject.optString("expert_dep");
            expert.rank = jsonObject.optString("expert_rank");
            expert.link = jsonObject.optString("expert_link");
            expert.position = jsonObject.optString("position");
            return expert;
        }
    }

    public static class BaikeTab implements Serializable {
        private static final long serialVersionUID = 1;
        public ArrayList<BaikeContentItem> contents;
        public String name;
        public int position;
        public String type;
        public String url;
        public ArrayList<BaikeVideoItem> videos;

        /**
         * Same pattern as generateExperts: null for a missing array, non-object entries skipped,
         * order kept.
         */
        public static ArrayList<BaikeTab> generateTabs(JSONArray jsonArr) {
            BaikeTab tab;
            if (jsonArr == null) {
                return null;
            }
            ArrayList<BaikeTab> tabs = new ArrayList<>();
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.optJSONObject(i);
                if (!(jsonObject == null || (tab = fromJSON(jsonObject)) == null)) {
                    tabs.add(tab);
                }
            }
            return tabs;
        }

        /**
         * The tab's url comes from point_url. A tab missing content_list or video_info gets a null
         * list for that field.
         */
        private static BaikeTab fromJSON(JSONObject jsonObject) {
            BaikeTab tab = new BaikeTab();
            tab.name = jsonObject.optString("name");
            tab.url = jsonObject.optString("point_url");
            tab.type = jsonObject.optString("type");
            tab.contents = BaikeContentItem.generateContents(jsonObject.optJSONArray("content_list"));
            tab.videos = BaikeVideoItem.generateVideos(jsonObject.optJSONArray("video_info"));
            return tab;
        }
    }

    public static class BaikeContentItem implements Serializable {
        private static final long serialVersionUID = 1;
        public String content;
        public String title;

        /**
         * Same pattern as the other generate methods: null for a missing array, otherwise one item
         * per object entry in order.
         */
        public static ArrayList<BaikeContentItem> generateContents(JSONArray jsonArr) {
            BaikeContentItem content;
            if (jsonArr == null) {
                return null;
            }
            ArrayList<BaikeContentItem> contents = new ArrayList<>();
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.optJSONObject(i);
                if (!(jsonObject == null || (content = fromJSON(jsonObject)) == null)) {
                    contents.add(content);
                }
            }
            return contents;
        }

        private static BaikeContentItem fromJSON(JSONObject jsonObject) {
            BaikeContentItem content = new BaikeContentItem();
            content.title = jsonObject.optString("title");
            String contentStr = jsonObject.optString("content");
            // Only line feeds are stripped, which joins the lines of the text; carriage returns
            // and other whitespace are kept. The emptiness check just skips the replace for an
            // empty string.
            if (!TextUtils.isEmpty(contentStr)) {
                contentStr = contentStr.replaceAll("\n", "");
            }
            content.content = contentStr;
            return content;
        }
    }

    public static class BaikeVideoItem implements Serializable {
        private static final long serialVersionUID = 1;
        public String duration;
        public String image;
        public String link;
        public String title;

        /**
         * Same pattern as the other generate methods; videos keep the array's order.
         */
        public static ArrayList<BaikeVideoItem> generateVideos(JSONArray jsonArr) {
            BaikeVideoItem video;
            if (jsonArr == null) {
                return null;
            }
            ArrayList<BaikeVideoItem> videos = new ArrayList<>();
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.optJSONObject(i);
                if (!(jsonObject == null || (video = fromJSON(jsonObject)) == null)) {
                    videos.add(video);
                }
            }
            return videos;
        }

        /**
         * The video link is read from murl and the image from pic, not from keys named after the
         * fields.
         */
        private static BaikeVideoItem fromJSON(JSONObject jsonObject) {
            BaikeVideoItem video = new BaikeVideoItem();
            video.title = jsonObject.optString("title");
            video.image = jsonObject.optString("pic");
            video.duration = jsonObject.optString("duration");
            video.link = jsonObject.optString("murl");
            return video;
        }
    }
}
