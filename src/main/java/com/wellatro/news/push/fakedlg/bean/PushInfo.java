package com.wellatro.news.push.fakedlg.bean;

import android.text.TextUtils;

import org.json.JSONObject;

public class PushInfo {
    public final Doc doc = new Doc();

    public String getImg() {
        return doc.img;
    }

    public String getContent() {
        return TextUtils.isEmpty(doc.summary) ? doc.title : doc.summary;
    }

    public String getDocId() {
        return doc.docid;
    }

    public boolean parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.optInt("code") == 0) {
                return doc.parse(jsonObject.optJSONObject("doc"));
            }
        }
        return false;
    }

    public static class Doc {
        public String docid;
        public String title;
        public String summary;
        public String img;

        public boolean parse(JSONObject jObj) {
            if (jObj != null) {
                docid = jObj.optString("docid");
                title = jObj.optString("title");
                summary = jObj.optString("summary");
                img = jObj.optString("img");
                return true;
            }
            return false;
        }
    }
}
