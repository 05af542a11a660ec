/*
 * Sends a ping to the push server that identifies this install. It carries the fixed app id, the
 * given push channel id as "rid", the device model, the brand and the active account's user id. No
 * listener is attached, and the response is ignored.
 */
package com.wellatro.news.api.push;

import android.os.Build;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;

import org.json.JSONObject;

public class PushPingApi extends BaseAPITask {
    public PushPingApi(String pushChannelId) {
        super(null);
        mApiRequest = new APIRequest("push/ping-for-android");
        mApiName = "ping-for-android";
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("rid", pushChannelId);
        mApiRequest.addPara("device", Build.DEVICE);
        mApiRequest.addPara("brand", Build.BRAND);
        mApiRequest.addPara("userid", GlobalDataCache.getInstance().getActiveAccount().userid);
    }

    @Override
    public void parseResponseContent(JSONObject json) {
    }
}
