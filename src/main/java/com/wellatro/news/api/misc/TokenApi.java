/*
 * Requests a token from "user/token" with a zipped POST whose JSON body carries the Android id and
 * a token signed by SignUtil. It stores the response's "token" field in mToken. The request also
 * asks APIRequest to include the ad version.
 */
package com.wellatro.news.api.misc;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.sign.SignUtil;
import com.wellatro.report.ReportProxy;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenApi extends BaseAPITask {

    public String mToken;

    public TokenApi(BaseTaskListener apiListener) {
        super(apiListener);
        mApiRequest = new APIRequest("user/token");
        mApiName = "token";
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        mApiRequest.setNeedAdVersion(true);
        mHasContentToPost = true;
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        if (responseData == null)
            return;

        // optString gives an empty string when "token" is absent, so mToken stays null only when
        // no response was parsed.
        mToken = responseData.optString("token");
    }

    public String getToken() {
        return mToken;
    }

    @Override
    public int writePostContent(OutputStream out) throws TaskExecuteException {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", DeviceInfoUtil.getAndroidId());

            String token;
            // Any exception here, including the one thrown by a null active account, is reported
            // and the token becomes the literal "error", so the request is still sent.
            try {
                token = SignUtil.getToken(ContextUtil.getContext(),
                        GlobalDataCache.getInstance().getActiveAccount().userid, DeviceInfoUtil.getAndroidId());
            } catch (Exception e) {
                token = "error";
                ReportProxy.reportError(e);
                e.printStackTrace();
            }
            body.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Example body: {"deviceId":"<android id>","token":"<signed value>"}. If a put throws, the
        // fields after it are missing and the rest is still sent.
        String mPostParam = body.toString();
        return postZippedContent(out, mPostParam.getBytes());
    }
}
