/*
 * Loads channels recommended for a given fromId and parses the result array into a list of Channel
 * objects, which the task exposes after the request.
 */
package com.wellatro.news.profile.data.api;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetRecommendedWemediaApi extends BaseAPITask {
    /**
     * Null until a response is parsed; each parse replaces it with a new list, which may be empty.
     */
    public List<Channel> mRecommendedWemedia;

    public GetRecommendedWemediaApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        this.mApiRequest = new APIRequest("channel/recommend-wemedia");
        this.mApiName = "recommend-wemedia";
    }

    public void setParam(String fromId) {
        this.mApiRequest.addPara("fromId", fromId);
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public void parseResponseContent(JSONObject obj) {
        this.mRecommendedWemedia = new ArrayList();
        JSONArray jsonArray = obj.optJSONArray("result");
        // A missing or empty result array leaves an empty list rather than null.
        if (jsonArray != null && jsonArray.length() > 0) {
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // Null array entries are skipped, and so are entries that Channel.fromJSON turns
                // into null.
                if (jsonObject != null) {
                    Channel channel = Channel.fromJSON(jsonObject);
                    if (channel != null) {
                        this.mRecommendedWemedia.add(channel);
                    }
                }
            }
        }
    }

    public List<Channel> getRecommendedWemedia() {
        return this.mRecommendedWemedia;
    }
}
