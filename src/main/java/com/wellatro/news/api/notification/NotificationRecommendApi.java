/*
 * Requests recommended channels for the feed head and keeps the server's "channels" array as a
 * JSON string. The caller builds the task and calls setParam to add the fixed position and
 * channel_id parameters. After the response is parsed, getRecommendsStr returns the result.
 */
package com.wellatro.news.api.notification;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationRecommendApi extends BaseAPITask {

    public String recommendsStr;

    public NotificationRecommendApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/recommend-channel");
        mApiName = "recommend-channel";
    }

    public void setParam() {
        mApiRequest.addPara("position", "feed_head");
        mApiRequest.addPara("channel_id", 0);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if (jsonObject == null) return;
        try {
            JSONArray recommendsArray = jsonObject.optJSONArray("channels");
            // An empty array leaves recommendsStr unset. A missing array makes length() throw
            // inside the try, and that exception is swallowed the same way.
            if (recommendsArray.length() > 0) {
                recommendsStr = recommendsArray.toString();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    public String getRecommendsStr() {
        return recommendsStr;
    }
}
