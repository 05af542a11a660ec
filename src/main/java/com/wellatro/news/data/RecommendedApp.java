/*
 * Parses a recommended app's name, link, description and icon strings from JSON. Equality requires
 * every field to be set and to match.
 */
package com.wellatro.news.data;

import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class RecommendedApp implements Serializable {
    private static final long serialVersionUID = 1L;
    public static String TAG = RecommendedApp.class.getSimpleName();

    public String name;            //  应用名称
    public String link;            //  安装链接或者安装包下载地址
    public String description;     //  简介
    public String icon;            //  应用图标的url

    /**
     * The object is created before any field is read, so the result is non-null even when a read
     * throws. It keeps the fields read before the failure, and the error is printed and logged.
     */
    public static RecommendedApp fromJSON(JSONObject jsonObject) {
        RecommendedApp app = null;
        try {
            app = new RecommendedApp();
            app.name = JsonUtil.readStringFromJson(jsonObject, "name");
            app.link = JsonUtil.readStringFromJson(jsonObject, "link");
            app.description = JsonUtil.readStringFromJson(jsonObject, "description");
            app.icon = JsonUtil.readStringFromJson(jsonObject, "icon");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Parse RecommendedApp failed.");
        }
        return app;
    }

    /**
     * Two distinct instances are equal only when all four fields are non-null and equal; when any
     * field is null, every object other than the same instance compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RecommendedApp)) {
            return false;
        }
        RecommendedApp other = (RecommendedApp) obj;
        if (name != null && name.equals(other.name) && link != null && link.equals(other.link) && description != null
                && description.equals(other.description) && icon != null && icon.equals(other.icon)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, and each step multiplies the running value by 31 before adding the
        // next field hash.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }
}
