/*
 * Builds a favorite of the HUACI kind from a JSON record and reads a start-position array back out
 * of its extra_info text, reusing the base class's shared parsing and validity check and returning
 * null for any unusable record.
 */
package com.wellatro.news.favorite.content;

import android.text.TextUtils;

import com.wellatro.news.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏的content类型，目前只包含华慈
 *
 */
public class ContextMenuFavorite extends Favorite {
    private static final long serialVersionUID = -968742778553893382L;
    public String mExtraInfo;

    public ContextMenuFavorite() {
        mType = FavoriteType.HUACI;
    }

    public static ContextMenuFavorite fromJson(JSONObject json) {
        ContextMenuFavorite favorite = new ContextMenuFavorite();
        Favorite.commonParse(favorite, json);
        // These reads run after commonParse, so source_docid and text overwrite the docid and
        // title it set, and commonCheckIsGood below tests these values.
        favorite.mSourceDocId = JsonUtil.readStringFromJson(json, "source_docid");
        favorite.mTitle = JsonUtil.readStringFromJson(json, "text");
        favorite.mExtraInfo = JsonUtil.readStringFromJson(json, "extra_info");

        if (!commonCheckIsGood(favorite)) {
            return null;
        }
        //缺少extra_info时标记为不合法，不让显示到列表中
        if (TextUtils.isEmpty(favorite.mExtraInfo)) {
            return null;
        }
        return favorite;
    }

    /**
     * Parses mExtraInfo as a JSON object and returns its startContainer array serialized back to
     * text, or null when that parse or lookup throws JSONException.
     */
    public String getStartPosArrayString() {
        JSONObject jobj;
        String result = null;
        try {
            jobj = new JSONObject(mExtraInfo);
            JSONArray startPos = jobj.getJSONArray("startContainer");
            result = startPos.toString();
        } catch (JSONException e) {
        }
        return result;
    }
}
