/*
 * Requests the fallback news list for a widget and keeps the raw reply JSON unparsed, handing it
 * out through APIExecutor's JsonProvider interface.
 */
package com.wellatro.news.api.newslist;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class NewsListForWidgetApi extends BaseAPITask implements APIExecutor.JsonProvider {
    public JSONObject jsonObj;

    public NewsListForWidgetApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("channel/news-list-for-fallback");
        mApiName = "news-list-for-fallback";
    }

    public void setInfo(String key , String value){
        // A parameter is added only when both key and value are non-empty.
        if(!TextUtils.isEmpty(key)&&!TextUtils.isEmpty(value)){
            mApiRequest.addPara(key,value);
        }
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        // Stored as given, including null, so callers of getJsonObj must handle a null reply.
        this.jsonObj = jsonObj;
    }

    @Override
    public JSONObject getJsonObj() {
        return jsonObj;
    }
}
