/*
 * Template variant that adds a bottom-right picture caption to the shared 3X base info. Parsing
 * fills the base fields first, then rejects the result unless title, image and bottom text1 are
 * all present.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import org.json.JSONObject;

public class Template3001 extends Template3XBaseInfo {

    private static final long serialVersionUID = 7849144122297728384L;

    public String picBottomRText;

    public static Template3001 fromJson(JSONObject jsonObject) {
        Template3001 templateInfo = null;

        if (jsonObject == null) {
            return null;
        }

        templateInfo = new Template3001();
        Template3XBaseInfo.fromJson(templateInfo, jsonObject);
        // Optional; an absent key gives "" and does not cause rejection.
        templateInfo.picBottomRText = jsonObject.optString("pic_bottom_r_text");

        // bottom may be null after the base parse, so it is checked before its text1 is read.
        if (TextUtils.isEmpty(templateInfo.title)
                || TextUtils.isEmpty(templateInfo.image)
                || templateInfo.bottom == null
                || TextUtils.isEmpty(templateInfo.bottom.text1)
                ) {
            return null;
        }

        return templateInfo;
    }
}
