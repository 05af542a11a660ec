/*
 * Parses a category query response into the selected category id, the category list and an
 * optional channel list.
 */
package com.wellatro.news.data;

import androidx.annotation.Nullable;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryQueryResult {

	public LinkedList<Category> categoryList;
	public LinkedList<Channel> chnList;
	public String currentCategoryId;

	public CategoryQueryResult() {
		categoryList = new LinkedList<Category>();
		chnList = new LinkedList<Channel>();
	}

	@Nullable
	public static CategoryQueryResult fromJson(JSONObject jsonObject) {
		if (jsonObject == null) return null;
		CategoryQueryResult res = new CategoryQueryResult();
		try {
			// "selected" and "categories" are mandatory; any JSONException here, including a
			// non-object array element, discards the whole result.
			res.currentCategoryId = jsonObject.getString("selected");
			JSONArray jCategoryArray = jsonObject.getJSONArray("categories");
			for (int i = 0; i < jCategoryArray.length(); i++) {
                Category categoryItem = Category.fromJson(jCategoryArray.getJSONObject(i));
                // Categories that Category.fromJson rejects are dropped, so the list can be
                // shorter than the array.
                if (categoryItem != null) {
                    res.categoryList.add(categoryItem);
                }
			}
		} catch (JSONException e) {
            return null;
		}
		// A separate try keeps the categories when "channels" is missing or bad; channels parsed
		// before an error stay in chnList.
		try {
			JSONArray jChannelArray = jsonObject.getJSONArray("channels");
			for (int i = 0; i < jChannelArray.length(); i++) {
                Channel channelItem = Channel.fromJSON(jChannelArray.getJSONObject(i));
                if (channelItem != null) {
                    res.chnList.add(channelItem);
                }
			}
		} catch (JSONException e) {
			// channels are optional
		}
		return res;
	}
}
