/*
 * Builds the push/get-fake-push request with app id, platform 1 and the active account's user id.
 * It keeps the parsed response object unchanged for the caller.
 */
package com.wellatro.news.api.push;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * Fake Push Api
 */
public class FakePushApi extends BaseAPITask {
    public JSONObject result;

    public FakePushApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("push/get-fake-push");
        mApiName = "get-fake-push";
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("platform", 1);
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
    }

    /**
     * Adds type=newsLayer to the request built in the constructor.
     */
    public void setFromNewsLayer() {
        mApiRequest.addPara("type", "newsLayer");
    }

    @Override
    public void parseResponseContent(JSONObject object) {
        result = object;
    }

    /**
     * Returns whatever parseResponseContent stored; the value is null until a response has been
     * parsed.
     */
    public JSONObject getContentResult() {
        return result;
    }
}
