/*
 * Requests the "data/friend-apps" list and turns each element of the response's "result" array
 * into a RecommendedApp. resultList starts as an empty array and is only ever replaced by a new
 * array, so getResults never returns null.
 */
package com.wellatro.news.api.misc;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.RecommendedApp;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommendationApi extends BaseAPITask {
    public RecommendedApp[] resultList;

    public AppRecommendationApi(BaseTaskListener apiListener) {
        super(apiListener);

        resultList = new RecommendedApp[0];
        mApiRequest = new APIRequest("data/friend-apps");
        mApiName = "friend-apps";
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        if (responseData == null) {
            return;
        }

        try {
            // A missing or non-array "result" keeps the previous array, which is empty unless an
            // earlier parse ran.
            final JSONArray list = responseData.optJSONArray("result");
            if (list == null) {
                return;
            }
            int len = list.length();
            // The array length always equals the JSON list length. An element that fromJSON
            // rejects stays null, so callers must skip null entries, and a JSONException partway
            // through the loop also leaves the later slots null.
            resultList = (new RecommendedApp[len]);
            for (int i = 0; i < len; ++i) {
                RecommendedApp app = RecommendedApp.fromJSON(list.getJSONObject(i));
                if (app != null) {
                    resultList[i] = app;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RecommendedApp[] getResults() {
        return resultList;
    }
}
