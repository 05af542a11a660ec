/*
 * Holds one category filter parsed from JSON: its name, whether several tags may be chosen, the
 * tag list and the tags already selected. createFrom fills the fields in place and returns the
 * same object.
 */
package com.wellatro.news.data.comic;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryContext implements Serializable {
    public String categoryName;
    public boolean multi;
    public ArrayList<String> tags;
    public ArrayList<String> selected;

    public CategoryContext createFrom(JSONObject jsonObject) {
        categoryName = jsonObject.optString("category_name");
        multi = jsonObject.optBoolean("multi");
        JSONArray newJsonArray = jsonObject.optJSONArray("tags");
        tags = new ArrayList<>();
        // The null check sits in the loop condition, so a missing array leaves an empty list
        // rather than null.
        for (int i = 0; newJsonArray != null && i < newJsonArray.length(); i++) {
            tags.add(newJsonArray.optString(i));
        }
        newJsonArray = jsonObject.optJSONArray("selected");
        selected = new ArrayList<>();
        for (int i = 0; newJsonArray != null && i < newJsonArray.length(); i++) {
            selected.add(newJsonArray.optString(i));
        }
        return this;
    }
}
