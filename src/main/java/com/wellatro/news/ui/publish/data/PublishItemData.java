/*
 * Models one selectable entry: either a publish menu action keyed by identify, or a prize activity
 * with an id, a page url and a checked flag used for single selection.
 */
package com.wellatro.news.ui.publish.data;

import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class PublishItemData {

    public String url;

    public String name;

    public String identify;

    public int id;

    public boolean isChecked;

    public int getId() {
        return id;
    }

    /**
     * Returns null for a null object, and a missing id becomes -1. identify and isChecked are not
     * set here, so parsed entries start unchecked.
     */
    public static PublishItemData FromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        PublishItemData itemData = new PublishItemData();
        itemData.url = JsonUtil.readStringFromJson(object, "detail_page_url");
        itemData.name = JsonUtil.readStringFromJson(object, "title");
        itemData.id = object.optInt("id", -1);
        return itemData;
    }

    public PublishItemData() {

    }

    public PublishItemData(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public PublishItemData(String name, String identify) {
        this.name = name;
        this.identify = identify;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIdentify() {
        return identify;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns this so that a check can be chained onto construction.
     */
    public PublishItemData setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }
}
