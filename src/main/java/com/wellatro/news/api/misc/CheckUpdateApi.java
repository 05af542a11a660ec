/*
 * Asks the "config/client-version" endpoint for the latest client version. It sends the platform,
 * the app and package ids, the OS release, the brand, the device IMEI and, in most cases, the push
 * type. The parsed UpdateVersionInfo is kept in mVersion and read back through getUpdateVersion.
 */
package com.wellatro.news.api.misc;

import android.os.Build;
import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.UpdateVersionInfo;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateApi extends BaseAPITask {
    public UpdateVersionInfo mVersion;

    public CheckUpdateApi(BaseTaskListener apiListener) {
        super(apiListener);

        mApiRequest = new APIRequest("config/client-version");
        mApiName = "client-version";
        mApiRequest.addPara("type", "android");
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("pname", "com.jalrelia.wellatro");
        mApiRequest.addPara("android_version", Build.VERSION.RELEASE);
        mApiRequest.addPara("android_brand", Build.BRAND);
        mApiRequest.addPara("deviceid", DeviceInfoUtil.getRealIMEI());
        // The push parameter is left out only when the push type equals the one literal checked
        // here; every other value is sent.
        if (!TextUtils.equals(IPushDelegate.getInstance().getPushType(), "xiaomiPush")){
            mApiRequest.addPara("push", IPushDelegate.getInstance().getPushType());
        }
    }

    /**
     * Null until a response parses successfully. It keeps its prior value when the response lacks
     * the required objects.
     */
    public UpdateVersionInfo getUpdateVersion() {
        return mVersion;
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        if (responseData == null) {
            return;
        }

        try {
            // "result" and its "latest_version" are required: getJSONObject throws if either is
            // absent, the exception is caught, and mVersion is left as it was. "appinfo" is
            // optional and is read from the top level, not from "result", so it may be null when
            // passed to fromJSON.
            final JSONObject result = responseData.getJSONObject("result");
            final JSONObject obj = result.getJSONObject("latest_version");
            final JSONObject objAppinfo = responseData.optJSONObject("appinfo");
            mVersion = UpdateVersionInfo.fromJSON(obj, objAppinfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
