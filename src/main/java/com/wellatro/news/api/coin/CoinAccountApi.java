package com.wellatro.news.api.coin;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * Reads the active account's coin balance into the coin cache and tells its listeners.
 */
public class CoinAccountApi extends BaseAPITask {
    private int mCoinCount = -1;

    public CoinAccountApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("point/account");
        mApiName = "point-account";
    }

    /**
     * Asks for the balance; call before dispatch.
     */
    public void queryCoinAccount() {
        mApiRequest.addPara("action", "query");
    }

    /**
     * The balance of the last answer, or -1 before one came.
     */
    public int getCoinCount() {
        return mCoinCount;
    }

    /**
     * The balance stands under "info" as "point"; an answer without it changes nothing.
     */
    @Override
    public void parseResponseContent(JSONObject response) {
        JSONObject info = response == null ? null : response.optJSONObject("info");
        if (info == null || !info.has("point")) {
            return;
        }
        mCoinCount = info.optInt("point");
        GlobalDataCache.getInstance().getCoinCache().setMyCoinCount(mCoinCount);
        GlobalDataCache.getInstance().getCoinCache().notifyMyCoinCountChange();
    }
}
