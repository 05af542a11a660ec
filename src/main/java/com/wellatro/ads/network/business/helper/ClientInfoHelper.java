/*
 * Builds a JSON string of the form {"clientInfo":{"userInfo":…,"deviceInfo":…}} describing the
 * device: the MAC address, the value from SystemUtil.getMd5RealImei, location, screen size,
 * network type and Build identifiers. Each section is filled inside its own try block, so a
 * JSONException in one section leaves that section partly filled while the others and the wrapper
 * are still produced.
 */
package com.wellatro.ads.network.business.helper;

import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.wellatro.ads.utils.ContextUtils;
import com.wellatro.ads.utils.DensityUtil;
import com.wellatro.ads.utils.DeviceUtils;
import com.wellatro.ads.utils.LocationMgr;
import com.wellatro.ads.utils.NetUtil;
import com.wellatro.ads.utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ClientInfoHelper {

    public static String getClientInfo() {
        // The no-argument form delegates with false.
        return getClientInfo2(false);
    }

    public static String getClientInfo2(boolean isOAID) {
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("mac", DeviceUtils.getMac(ContextUtils.getApplicationContext()));
            userInfo.put("imei", SystemUtil.getMd5RealImei());
            // The ip, appVersion, region and cityCode keys are always sent as empty strings, so
            // the keys are present even without values.
            userInfo.put("ip", "");
            userInfo.put("appVersion", "");
            userInfo.put("3rd_ad_version", "1.0");
            userInfo.put("region", "");
            userInfo.put("cityCode", "");
            // The coordinates are read straight from the LocationMgr singleton's fields at call
            // time.
            userInfo.put("latitude", LocationMgr.getInstance().mLatitude);
            userInfo.put("longitude", LocationMgr.getInstance().mLongitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("screenHeight", DensityUtil.getScreenHeight());
            deviceInfo.put("screenWidth", DensityUtil.getScreenWidth());
            deviceInfo.put("device", android.os.Build.DEVICE);
            deviceInfo.put("androidVersion", DeviceUtils.getOsVer());
            deviceInfo.put("network", NetUtil.getNetTypeString());
            deviceInfo.put("brand", android.os.Build.BRAND);
            deviceInfo.put("manufacturer", android.os.Build.MANUFACTURER);
            deviceInfo.put("model", android.os.Build.MODEL);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        JSONObject req = new JSONObject();
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("userInfo", userInfo);
            mainObj.put("deviceInfo", deviceInfo);
            req.put("clientInfo", mainObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // req is always a JSONObject, so serialization always goes through
        // NBSJSONObjectInstrumentation.toString.
        return !(req instanceof JSONObject) ? req.toString() : NBSJSONObjectInstrumentation.toString(req);
    }
}
