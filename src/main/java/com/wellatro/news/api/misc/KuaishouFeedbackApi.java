/*
 * Sends a one-shot play or click callback to an external ad promotion endpoint and logs the
 * outcome. sendFeedback builds the full GET URL from the callback id and the client IP, replaces
 * mApiRequest and dispatches. readAndParseResponse then reads the raw body and sets mApiResult
 * from the JSON "ret" code or from handleNonJsonResult, calling parseResponseContent only when
 * "ret" is 0. The shared static listener finally logs success or failure.
 */
package com.wellatro.news.api.misc;

import android.text.TextUtils;

import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.api.APIException;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskConstants;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class KuaishouFeedbackApi extends BaseAPITask {

    /**
     * Source-only marker that names the event strings expected for sendFeedback's type argument.
     * Nothing checks it at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KuaishouFeedType {
        String EVTNT_CLICK = "EVENT_CLICK";
        String EVENT_PLAY = "EVENT_PLAY";
    }

    /**
     * Shared by all instances, since the constructor passes this listener to the base class.
     */
    public static final BaseTaskListener mListener = new BaseTaskListener() {

        @Override
        public void onAllFinish(BaseTask task) {
            if (task.getResult().isSuccessful()) {
                Log.i(TAG, "Kuaishou feedback success");
            } else {
                Log.i(TAG, "Kuaishou feedback failed");
            }
        }
    };

    public static final String TAG = "KuaishouFeedbackApi";

    public KuaishouFeedbackApi(BaseTaskListener taskListener) {
        super(mListener);
    }

    @Override
    public void readAndParseResponse(InputStream in) throws APIException {
        // The body is collected in 2048-char chunks decoded as UTF-8 until read returns -1. A
        // zero-length read simply loops again.
        StringBuilder responseData = new StringBuilder();
        try {
            Reader reader = new InputStreamReader(in, "UTF-8");
            char[] buffer = new char[2048];
            int len;
            do {
                len = reader.read(buffer);
                if (len > 0) {
                    responseData.append(buffer, 0, len);
                }
            } while (len > -1);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new APIException(4);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "readAll " + " threw an exception");
            if (responseData.length() < 10) {
                Log.d(TAG, "net error API_READ_RESPONSE_FAILED");
                throw new APIException(TaskConstants.API_READ_RESPONSE_FAILED);
            }
        }
        apiEndTime = System.currentTimeMillis();
        String mResponse = responseData.toString();
        if (mApiRequest != null) {
            String url = mApiRequest.getRequestPath();
            StringBuilder log = new StringBuilder();

            log.append("api: ");
            log.append(" ").append(url);
            log.append("  ").append("++++ api reponse:\n");
            log.append(mResponse);
        }

        // An empty body counts as an error only when a request object is set.
        if (mIsJSONResult) {
            if (TextUtils.isEmpty(mResponse)) {
                if (mApiRequest != null) {
                    Log.w(TAG, "empty response occur. API:\n" + mApiRequest.getFullUrl());
                    throw new APIException(TaskConstants.API_READ_RESPONSE_FAILED);
                }
            }
            JSONObject jsonRoot = createJSONObject(mResponse);
            // A missing "ret" defaults to -1, so a body without it is recorded as an error result,
            // never as a success. Example: {"ret":0} parses and succeeds, while {"msg":"x"} yields
            // code -1 with message "x".
            int retCode = JsonUtil.readIntFromJson(jsonRoot, "ret", -1);
            String errMsg = JsonUtil.readStringFromJson(jsonRoot, "msg");
            if (retCode == 0) {
                parseResponseContent(jsonRoot);
                mApiResult = new APIResult(jsonRoot);
            } else {
                Log.d(TAG, "response error code = " + retCode + " message = " + errMsg);
                mApiResult = new APIResult(retCode, errMsg, jsonRoot, mResponse.length());
            }
        } else { // do not use json
            try {
                // handleNonJsonResult turns the raw text into the result code. A
                // TaskExecuteException there becomes a parse failure.
                int retObj = handleNonJsonResult(mResponse);
                mApiResult = new APIResult(retObj, "", null, mResponse.length());
            } catch (TaskExecuteException e) {
                throw new APIException(TaskConstants.API_PARSE_RESPONSE_FAILED);
            }
        }

    }


    public void sendFeedback(String mCallbackId, @KuaishouFeedType String type, String ad2cID) {
        try {
            String url = "https://promotion-partner.kuaishou.com/rest/n/promotion/p?"
                    +"adid=22"
                    +"&photo_id="+mCallbackId
                    +"&ip="+AdvertisementUtil.mClientIp
                    +"&app_type="+"android";
            // The path is empty because setFullPath supplies the complete URL.
            mApiRequest = new APIRequest("");
            mApiRequest.setFullPath(url);
            mApiRequest.setMethod("GET");
            dispatch();
            Log.i(TAG, "Send kuaishou feedback " + type);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        // Only logs the body. getInt and getString throw when "ret" or "msg" is missing; that
        // exception is caught and logged.
        if (responseData != null) {
            try {
                int ret = responseData.getInt("ret");
                String msg = responseData.getString("msg");
                Log.i(TAG, responseData.toString());
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }
}
