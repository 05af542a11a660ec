/*
 * Parses one category's id, label and image from JSON; a missing "id" or "image" makes the whole
 * category null.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.JsonUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Category {

	public String id;
	public String desc;
	public String imgUrl;
	public List<Channel> chnList;

	public Category() {
		// chnList starts empty and fromJson never fills it.
		chnList = new LinkedList<Channel>();
	}

	@Nullable
	public static Category fromJson(JSONObject container) {
		if (container == null) return null;
		Category c = new Category();
        try {
            // getString throws for a missing "id" or "image", and the catch below turns that into
            // a null result.
            c.id = container.getString("id");
            // fall back to "text" when "name" is empty
            c.desc = JsonUtil.readStringFromJson(container, "name");
            if (TextUtils.isEmpty(c.desc)) {
                c.desc = JsonUtil.readStringFromJson(container, "text");
            }
            c.imgUrl = container.getString("image");
            return c;
        } catch (JSONException e) {
            return null;
        }

	}
}
