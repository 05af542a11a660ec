/*
 * Single-item template card: fromJson fills the common template fields and then has_title and
 * topitem_id, while fromHyperLink copies only a link's action and its parameters. isOnlyPicMode
 * compares the inherited displayType to 15.
 */
package com.wellatro.news.ui.newslist.data.template;

import com.wellatro.news.data.card.HyperLink;

import org.json.JSONObject;

public class SingleTemplate extends BaseTemplate {
    private static final long serialVersionUID = 3456260702904669586L;

    private static final int DISPLAY_TYPE_ONLY_POC = 15;

    public boolean hasTitle;
    public String topItemId;

    public static SingleTemplate fromJson(JSONObject object) {
        SingleTemplate singleTemplate = new SingleTemplate();
        BaseTemplate.fromJson(singleTemplate, object);
        singleTemplate.hasTitle = object.optBoolean("has_title");
        singleTemplate.topItemId = object.optString("topitem_id");
        return singleTemplate;
    }

    /**
     * Every other field keeps its default, itemid included, so it stays null.
     */
    public static SingleTemplate fromHyperLink(HyperLink link) {
        SingleTemplate singleTemplate = new SingleTemplate();
        singleTemplate.actionParams = link.actionParams;
        singleTemplate.action = link.action;
        return singleTemplate;
    }

    public boolean isOnlyPicMode() {
        return displayType == DISPLAY_TYPE_ONLY_POC;
    }
}
