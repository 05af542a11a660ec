/*
 * Template model shared by two template ids that adds a summary to the 3X base info. The base
 * fields are parsed first, and the result is returned only when title, image, summary and bottom
 * text1 are all non-empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import org.json.JSONObject;

public class Template3002And3003 extends Template3XBaseInfo {

    private static final long serialVersionUID = 5146979528550517624L;

    public String summary;

    public static Template3002And3003 fromJson(JSONObject jsonObject) {
        Template3002And3003 templateInfo = null;

        if (jsonObject == null) {
            return null;
        }

        templateInfo = new Template3002And3003();
        Template3XBaseInfo.fromJson(templateInfo, jsonObject);

        templateInfo.summary = jsonObject.optString("summary");

        // Unlike Template3001, an empty summary rejects the template here; bottom is null-checked
        // before its text1 is read.
        if (TextUtils.isEmpty(templateInfo.title)
                || TextUtils.isEmpty(templateInfo.image)
                || TextUtils.isEmpty(templateInfo.summary)
                || templateInfo.bottom == null
                || TextUtils.isEmpty(templateInfo.bottom.text1)) {
            return null;
        }

        return templateInfo;
    }
}
