package com.wellatro.news.api.coin;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.lovereward.datasource.TacitUpdateRequest;

import org.json.JSONObject;

/**
 * Reports a coin task of the active account (type 1 doc read, 2 video read, 3 share, 4 comment)
 * and takes the new balance into the coin cache.
 */
public class CoinUpdateApi extends BaseAPITask {
    public int type;
    public String docId;
    private int mOrderPoint;

    public CoinUpdateApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("point/update");
        mApiName = "point-update";
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Sends the task with the type and doc set before, signed like the other task reports: the
     * user, the type and the doc.
     */
    @Override
    public void dispatch() {
        TacitUpdateRequest request = new TacitUpdateRequest().setType(type).setDocId(docId).build();
        mApiRequest.addPara("action", "update");
        mApiRequest.addPara("type", type);
        if (!TextUtils.isEmpty(docId)) {
            mApiRequest.addPara("docid", docId);
        }
        mApiRequest.addPara("userid", request.getUserId());
        mApiRequest.addPara("sign", request.getSign());
        super.dispatch();
    }

    /**
     * The coins this task earned, 0 before an answer came.
     */
    public int getOrderPoint() {
        return mOrderPoint;
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        JSONObject info = response == null ? null : response.optJSONObject("info");
        if (info == null) {
            return;
        }
        mOrderPoint = info.optInt("order_point");
        if (info.has("point")) {
            GlobalDataCache.getInstance().getCoinCache().setMyCoinCount(info.optInt("point"));
            GlobalDataCache.getInstance().getCoinCache().notifyMyCoinCountChange();
        }
    }
}
