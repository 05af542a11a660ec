/*
 * Wraps a JSONObject that presenters fill key by key. A JSONException from put is logged, and that
 * key is skipped rather than thrown.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import com.wellatro.news.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InterestLogBuilder {
    public JSONObject interestLogJson;

    public InterestLogBuilder(){
        interestLogJson = new JSONObject();
    }

    public void setLog(String key, Object value) {
        try {
            interestLogJson.put(key, value);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
