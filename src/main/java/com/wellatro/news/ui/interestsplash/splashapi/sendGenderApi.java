/*
 * Sends the user's gender to the set-gender endpoint as a request parameter, and only logs the
 * status and code from the reply.
 */
package com.wellatro.news.ui.interestsplash.splashapi;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LogUtils;

import org.json.JSONObject;

public class sendGenderApi extends BaseAPITask {

    public sendGenderApi(String gender, BaseTaskListener listener) {
        super(listener);
        initApi();
        // mApiRequest exists only after initApi, so the parameter has to be added after that call.
        mApiRequest.addPara("gender", gender);

    }

    public final void initApi() {
        mApiRequest = new APIRequest("user/set-gender");
        mApiName = "set-gender";

    }

    @Override
    public void parseResponseContent(JSONObject data) {
        String status = "status" + data.optString("status");
        LogUtils.v("sendGenderApi", status);
        String code = "code" + data.optInt("code");
        LogUtils.v("sendGenderApi", code);
    }


}
