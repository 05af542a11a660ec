/*
 * Makes blocking HTTP calls and unwraps the JSON reply envelope, returning it only when "code" is
 * 0 and otherwise throwing ApiException with the code and "reason". requestSdkConfig also writes
 * the raw reply to the "sdkconfig" file, which SdkInitHelper later reads back through getContent
 * as its cache.
 */
package com.wellatro.ads.network;

import com.wellatro.ads.network.business.request.imp.RequestOpParams;
import com.wellatro.ads.network.business.request.imp.RequestSdkConfig;
import com.wellatro.ads.network.core.ApiException;
import com.wellatro.ads.network.core.SyncHttpClient;
import com.wellatro.ads.network.core.TextResponseHandler;
import com.wellatro.ads.utils.ContextUtils;
import com.wellatro.ads.utils.FileUtils;

import org.json.JSONObject;

public class RequestManager {
    public static JSONObject getContent(String result) throws Exception {
        // Text that is not a JSON object throws JSONException here, before any code check.
        JSONObject content = new JSONObject(result);
        // An envelope without "code" defaults to -1 and is therefore treated as an error.
        int status = content.optInt("code", -1);
        String reason = content.optString("reason");
        if (status == 0) {
            return content;
        } else {
            throw new ApiException(status, reason);
        }
    }

    public static JSONObject requestOpenPlatform(String appId) throws Exception {
        RequestOpParams opParams = new RequestOpParams(appId);
        SyncHttpClient mHttpClient = new SyncHttpClient();
        String result = TextResponseHandler.getString(mHttpClient.get(opParams));
        return getContent(result);
    }

    public static JSONObject requestSdkConfig() throws Exception {
        RequestSdkConfig sdkParams = new RequestSdkConfig();
        sdkParams.setRequestParam("sdk_ver_name", "");
        SyncHttpClient mHttpClient = new SyncHttpClient();
        String result = TextResponseHandler.getString(mHttpClient.post(sdkParams));
        JSONObject content = getContent(result);
        // The file is written only after getContent succeeds, so the cache only ever holds a reply
        // whose code was 0.
        FileUtils.saveToFile(ContextUtils.getApplicationContext(), "sdkconfig", result);
        return content;
    }
}
