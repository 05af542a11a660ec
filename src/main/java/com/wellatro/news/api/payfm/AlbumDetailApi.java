/*
 * Loads the detail of one paid resource, named by cp_number and rid, for the active user. The GET
 * request is fully built in the constructor, and failed requests are retried. parseResponseContent
 * maps the "info" object to AlbumDetailData with Gson, and getData returns it.
 */
package com.wellatro.news.api.payfm;

import com.google.gson.Gson;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.payfm.AlbumDetailData;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class AlbumDetailApi extends BaseAPITask {

    public AlbumDetailData mData;

    public AlbumDetailApi(String cp_number,String rid, BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("pay/resource");
        mApiRequest.setMethod("GET");
        mApiName = "pay-resource";
        mbNeedRetry = true;
        mApiRequest.addPara("action", "get_detail");
        mApiRequest.addPara("cp_number", cp_number);
        mApiRequest.addPara("rid", rid);
        // The user id is read once, at construction, so a task built before an account change
        // still sends the earlier user.
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {
        JSONObject subObject = jsonObject.optJSONObject("info");
        // Without "info", mData stays null.
        if (subObject != null) {
            mData = new Gson().fromJson(subObject.toString(), AlbumDetailData.class);
        }
    }

    public AlbumDetailData getData() {
        return mData;
    }
}
