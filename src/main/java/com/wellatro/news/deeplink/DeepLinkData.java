/*
 * Unpacks a deep-link JSON object into public string fields. parseDeepInfo fills them and reports
 * whether the link names an action.
 */
package com.wellatro.news.deeplink;

import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkData {

    public String mDeepShareMessage;
    public String actionMethod;
    public String wuid;
    public String fromId;
    public String docId;
    public String type;
    public String channelName;
    public String url;
    public String tabId;
    public JSONObject deepJson;
    public String presetId;

    public DeepLinkData() {
    }

    /**
     * Null input returns false and leaves the fields untouched. Otherwise every field is
     * overwritten, missing keys become empty strings, and tab_id falls back to "shouye". The
     * result is true only for a non-empty action_method.
     */
    public boolean parseDeepInfo(JSONObject deep_json) {
        if (deep_json == null) {
            return false;
        }
        deepJson = deep_json;
        mDeepShareMessage = deep_json.toString();
        actionMethod = deep_json.optString("action_method");
        fromId = deep_json.optString("fromid");
        docId = deep_json.optString("docid");
        type = deep_json.optString("type");
        channelName = deep_json.optString("channel_name");
        url = deep_json.optString("url");
        wuid = deep_json.optString("wuid");
        tabId = deep_json.optString("tab_id", "shouye");
        presetId = deep_json.optString("preset_id");
        return !TextUtils.isEmpty(actionMethod);
    }
}
