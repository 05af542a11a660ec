/*
 * Parses JSON rectangles (left, top, width, height) into PicsEntity objects, accepting either an
 * object holding a "pics" array or a bare array. parse picks the form and parseArray builds the
 * list.
 */
package com.wellatro.news.ui.content.web;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentWebPicInfo {

    public List<PicsEntity> pics = new ArrayList<>();

    public static class PicsEntity {
        public double left;
        public double top;

        public double width;
        public double height;

        /**
         * Fields missing from jobj keep their current values, which are 0 on a new entity; a null
         * jobj returns false so the caller drops it.
         */
        public boolean parse(JSONObject jobj) {
            if (jobj != null) {
                left = jobj.optDouble("left", left);
                top = jobj.optDouble("top", top);

                width = jobj.optDouble("width", width);
                height = jobj.optDouble("height", height);
                return true;
            }
            return false;
        }
    }

    public static ContentWebPicInfo parseArray(JSONArray jarr) {
        if (jarr != null) {
            ContentWebPicInfo info = new ContentWebPicInfo();
            for (int i = 0; i < jarr.length(); i++) {
                PicsEntity entity = new PicsEntity();
                // optJSONObject gives null for a non-object element, so [{"left":10}, 5] yields
                // one entity with left 10 and the other fields 0.
                if (entity.parse(jarr.optJSONObject(i))) {
                    info.pics.add(entity);
                }
            }
            return info;
        }
        return null;
    }

    public static ContentWebPicInfo parse(String json) {
        try {
            try {
                JSONObject jobj = new JSONObject(json);
                // An object without a "pics" array returns null here; only text that is not an
                // object at all is retried as an array.
                return parseArray(jobj.optJSONArray("pics"));
            } catch (JSONException e) {
                // 不是对象时按数组解析
                JSONArray jArr = new JSONArray(json);
                return parseArray(jArr);
            }
        } catch (Exception e) {
            // 解析失败返回null
        }
        return null;
    }
}
