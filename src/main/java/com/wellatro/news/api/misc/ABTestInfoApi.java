/*
 * Builds a request to the "config/abtest" endpoint that carries the platform, the app id, the
 * device id, the model and the brand. Nothing is read back from the response.
 */
package com.wellatro.news.api.misc;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.RomUtil;

import org.json.JSONObject;

public class ABTestInfoApi extends BaseAPITask {

    public ABTestInfoApi(BaseTaskListener apiListener) {
        super(apiListener);
        mApiRequest = new APIRequest("config/abtest");
        mApiName = "abtest";
        mApiRequest.addPara("type", "android");
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("deviceid", DeviceInfoUtil.getDeviceId());
        // Debug builds keep the default server scheme. Every other build switches the request to
        // the HTTPS server.
        if (!CommonBusinessModule.getInstance().isDebugBuild()) {
            mApiRequest.mUsingHttpsServer = true;
        }
        mApiRequest.addPara("device_model", RomUtil.getModel());
        mApiRequest.addPara("device_brand", RomUtil.getBrand());
    }

    /**
     * Reads nothing from the response, so callers get no parsed data from this task.
     */
    @Override
    public void parseResponseContent(JSONObject responseData) {

    }
}
