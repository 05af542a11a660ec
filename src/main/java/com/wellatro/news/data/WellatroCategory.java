package com.wellatro.news.data;

import org.json.JSONObject;

/**
 * A we-media category offered by the guide and the tutorial screens.
 */
public class WellatroCategory {
    private String categoryId;
    private String categoryName;

    public WellatroCategory() {
    }

    public WellatroCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * A tutorial category: "id" and "name".
     */
    public static WellatroCategory fromJson(JSONObject json) {
        return new WellatroCategory(json.optString("id"), json.optString("name"));
    }

    /**
     * A first level category of the guide, named (and keyed) by "cate_first".
     */
    public static WellatroCategory firstFormJson(JSONObject json) {
        String name = json.optString("cate_first");
        return new WellatroCategory(name, name);
    }

    /**
     * A second level category of the guide, named (and keyed) by "cate_second".
     */
    public static WellatroCategory secondFormJson(JSONObject json) {
        String name = json.optString("cate_second");
        return new WellatroCategory(name, name);
    }
}
