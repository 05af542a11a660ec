package com.wellatro.news.api.coin;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

/**
 * The daily check-in of the active account: the coins it earned and the new balance, which goes
 * into the coin cache.
 */
public class CheckInApi extends BaseAPITask {
    /** The point service's answer for a task that has earned already: here, checked in today. */
    private static final int ERROR_CHECKED_IN = 934;

    private int mCoinCount;

    public CheckInApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("point/checkin");
        mApiName = "point-checkin";
        mApiRequest.addPara("action", "checkin");
    }

    public static boolean hasCheckInToday(int apiErrorCode) {
        return apiErrorCode == ERROR_CHECKED_IN;
    }

    /**
     * The coins this check-in earned, 0 before an answer came.
     */
    public int getCoinCount() {
        return mCoinCount;
    }

    @Override
    public void parseResponseContent(JSONObject response) {
        JSONObject info = response == null ? null : response.optJSONObject("info");
        if (info == null) {
            return;
        }
        mCoinCount = info.optInt("order_point");
        if (info.has("point")) {
            GlobalDataCache.getInstance().getCoinCache().setMyCoinCount(info.optInt("point"));
            GlobalDataCache.getInstance().getCoinCache().notifyMyCoinCountChange();
        }
    }
}
