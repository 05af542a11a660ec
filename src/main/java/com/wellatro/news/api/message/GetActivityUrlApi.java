/*
 * Requests config/activity-version under the API name activityInfo. When the reply has a result
 * object, it copies url, name, id and num into the public fields and passes them to
 * ActivityVersionUtil.
 */
package com.wellatro.news.api.message;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.misc.ActivityVersionUtil;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.RefreshControlUtil;

import org.json.JSONObject;

public class GetActivityUrlApi extends BaseAPITask {
    public String activityPageUrl;
    public String activityName;
    public int activityId;
    public int activityNum;

    public GetActivityUrlApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("config/activity-version");
        mApiName = "activityInfo";
    }

    @Override
    public void parseResponseContent(JSONObject responseObj) {
        // The fetch time is recorded before the null check, so even a null response counts as a
        // fetch for RefreshControlUtil.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.FETCH_MESSAGE_LIST);
        if (responseObj == null) {
            return;
        }
        JSONObject obj = responseObj.optJSONObject("result");
        if (obj != null) {
            // The opt getters fall back to an empty string and 0 for missing keys, so a partial
            // result still updates ActivityVersionUtil.
            activityPageUrl = obj.optString("url");
            activityName = obj.optString("name");
            activityId = obj.optInt("id");
            activityNum = obj.optInt("num");
            ActivityVersionUtil.getInstance().updateActivityInfo(activityId, activityNum, activityPageUrl, activityName);
        }
    }
}
