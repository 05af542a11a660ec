package com.wellatro.news.api.coin;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * Asks for the address of the coin mall page of the active account.
 */
public class GetCoinMallUrlApi extends BaseAPITask {
    private String mUrl;

    public GetCoinMallUrlApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("point/mall");
        mApiName = "point-mall";
    }

    /**
     * The mall's address of the last answer, or null before one came.
     */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        if (response != null) {
            mUrl = response.optString("url", null);
        }
    }
}
