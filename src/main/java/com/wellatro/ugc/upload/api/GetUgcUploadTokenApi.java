/*
 * Fetches an upload signature from the server. The constructor packs the caller's token, the
 * device ID and the signing inputs (HTTP method, content type, date, MD5, resource, headers,
 * overseas flag) into a JSON body. The base task sends that body as a zipped POST through
 * writePostContent. It then hands the reply to parseResponseContent, whose "result" string
 * getSignature returns, or an empty string until a reply has been parsed.
 */
package com.wellatro.ugc.upload.api;

import androidx.annotation.NonNull;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.DeviceInfoUtil;

import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUgcUploadTokenApi extends BaseAPITask {
    public final JSONObject mRequestObj;
    public String mSignature;
    public final CountDownLatch mLatch;

    public GetUgcUploadTokenApi(BaseTaskListener listener,
                                @NonNull String token,
                                String method,
                                String contentType,
                                String date,
                                String md5,
                                String resource,
                                String headers,
                                int isOverSeas) {
        super(listener);
        mRequestObj = new JSONObject();
        mSignature = "";
        mApiName = "get-kss-token";
        mApiRequest = new APIRequest("debug/get-kss-token");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);

        try {
            mRequestObj.put("token", token);
            mRequestObj.put("deviceId", DeviceInfoUtil.getAndroidId());
            mRequestObj.put("http_method", method);
            mRequestObj.put("content_type", contentType);
            mRequestObj.put("date", date);
            mRequestObj.put("content_md5", md5);
            mRequestObj.put("resource", resource);
            mRequestObj.put("headers", headers);
            mRequestObj.put("overseas", isOverSeas);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mLatch = new CountDownLatch(1);
    }
    @Override
    public int writePostContent(OutputStream out) throws TaskExecuteException {
        // getBytes uses the platform default charset.
        final byte[] content = mRequestObj.toString().getBytes();
        return postZippedContent(out, content);
    }

    @Override
    public void parseResponseContent(final JSONObject jsonObject) {

        // A null reply leaves the previous signature, initially empty, in place.
        if (jsonObject == null) {
            return;
        }

        // optString yields an empty string when "result" is absent.
        mSignature = jsonObject.optString("result");
    }

    public String getSignature() {
        return mSignature;
    }
}
