/*
 * Fetches one stock's channel by GET, using the code, market and type given to the constructor,
 * and exposes it as a Channel.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class StockInfoApi extends BaseAPITask {

    public Channel mChannel;

    public StockInfoApi(BaseTaskListener listener , String stockCode, String market ,String stockType) {
        super(listener);
        mApiRequest = new APIRequest("channel/stock-info");
        mApiRequest.setMethod("GET");
        mApiRequest.addPara("stock_code",stockCode);
        mApiRequest.addPara("market",market);
        mApiRequest.addPara("stock_type",stockType);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        if(jsonObject == null) {
            return;
        }
        JSONObject result = jsonObject.optJSONObject("result");
        if(result != null) {
            // mChannel stays null when the reply or its result object is missing.
            mChannel = Channel.fromJSON(result);
        }
    }

    public Channel getChannel(){
        return mChannel;
    }
}
