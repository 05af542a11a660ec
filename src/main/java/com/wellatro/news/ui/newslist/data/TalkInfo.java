/*
 * Value object for a talk topic: id, name, summary, image, a content count and a flag. It is
 * parsed leniently from JSON, with missing keys becoming 0 or "". @Keep marks the class to be
 * preserved by code shrinking, and equality compares the id and the three strings only.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONObject;

@Keep
public class TalkInfo implements Serializable {
    public int talkId;
    public String name;
    public String summary;
    public String image;

    public int contentNum;
    public int contentFlag;

    public static TalkInfo fromJson(JSONObject talkInfoObj) {
        if (talkInfoObj == null) {
            return null;
        }
        TalkInfo talkInfo = new TalkInfo();
        // "talk_id" takes priority, and "id" is used only when it is absent or 0. For example,
        // talk_id 0 with id 57 yields 57.
        talkInfo.talkId = talkInfoObj.optInt("talk_id");
        if (talkInfo.talkId == 0) {
            talkInfo.talkId = talkInfoObj.optInt("id");
        }

        talkInfo.name = talkInfoObj.optString("name");
        talkInfo.summary = talkInfoObj.optString("summary");
        talkInfo.image = talkInfoObj.optString("image");
        talkInfo.contentNum = talkInfoObj.optInt("content_num", 0);
        // contentFlag is read from the "country_flag" key.
        talkInfo.contentFlag = talkInfoObj.optInt("country_flag", 0);
        return talkInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TalkInfo)) {
            return false;
        }
        TalkInfo talkInfo = (TalkInfo) obj;

        // contentNum and contentFlag are not compared, and TextUtils.equals treats two nulls as
        // equal.
        if (talkId != talkInfo.talkId) {
            return false;
        }
        if (!TextUtils.equals(name, talkInfo.name)) {
            return false;
        }
        if (!TextUtils.equals(summary, talkInfo.summary)) {
            return false;
        }
        if (!TextUtils.equals(image, talkInfo.image)) {
            return false;
        }

        return true;
    }
}
