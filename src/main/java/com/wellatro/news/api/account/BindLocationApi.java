/*
 * Sends the device location to user/binding-location as a gzip-zipped POST body of form-style
 * key=value pairs, together with current Wi-Fi data and a caller-supplied Wi-Fi string. Callers
 * fill the three parts through setLocation, setCurrentWifiInfo and setShuweiInfo before the task
 * runs. writePostContent joins them only at send time. The raw JSON reply is kept and exposed
 * through the JsonProvider interface.
 */
package com.wellatro.news.api.account;

import android.telephony.CellInfo;
import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.CellLocationHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.ReportProxy;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindLocationApi extends BaseAPITask implements APIExecutor.JsonProvider {

    public String location;
    public String currentWifi;
    public String shuweiWifiInfos;
    public String buildParams;
    public JSONObject jsonObj;

    public BindLocationApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        mApiName = "binding-location";
        mApiRequest = new APIRequest("user/binding-location");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        setContentToPostFlag(true);
    }

    /**
     * When the config flag is off, this returns at once and leaves location unchanged. For
     * latitude 39.9 and longitude 116.4 the base text is "latitude=39.9&longitude=116.4", and the
     * optional parts are appended after it.
     */
    public void setLocation(float latitude, float longitude, String geoJson) {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        StringBuilder loc = new StringBuilder();
        loc.append("latitude=");
        loc.append(String.valueOf(latitude));

        loc.append("&longitude=");
        loc.append(String.valueOf(longitude));

        if (!TextUtils.isEmpty(geoJson)) {
            loc.append("&geo_data=");
            // The geo JSON is appended as is and is also reported as an analytics event.
            loc.append(geoJson);
            reportLocation(geoJson);
        }
        if (PermissionUtil.hasLocationPermission()) {
            loc.append("&locauthstatus=1");
        }

        // An empty string (flag off) and null (no cell data) are both skipped by the isEmpty
        // check.
        String cellLocationInfoStr = createJsonFormatCellLocation();
        if (!TextUtils.isEmpty(cellLocationInfoStr)) {
            loc.append("&cell_info=");
            loc.append(cellLocationInfoStr);
        }
        location = loc.toString();
    }

    /**
     * Logs a "Location" event whose poiCount is "null" when there is no POI array, "zero" when it
     * is empty and "not_zero" otherwise. Unparsable JSON is only logged.
     */
    public final void reportLocation(String geoJson) {
        try {
            JSONObject jsonObject = new JSONObject(geoJson);
            JSONArray poiArray = jsonObject.optJSONArray("POI");
            String poiType = (poiArray == null) ? "null" : (poiArray.length() == 0) ? "zero" : "not_zero";
            Map<String, String> map = new HashMap<>();
            map.put("poiCount", poiType);
            ReportProxy.logEvent(ContextUtil.getContext(), "Location", map);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Stores the pair as a wifi_data JSON object. If building the JSON fails, the previous value
     * is kept.
     */
    public void setCurrentWifiInfo(String bssid, String ssid) {
        JSONObject object = new JSONObject();
        try {
            object.put("BSSID", bssid);
            object.put("SSID", ssid);
            currentWifi = "wifi_data=" + object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setShuweiInfo(String wifiStr) {
        shuweiWifiInfos = "shuwei_data=" + wifiStr;
    }

    /**
     * Returns "" when the config flag is off, and null when the helper throws or returns nothing
     * or when building the JSON fails.
     */
    public final String createJsonFormatCellLocation() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return "";
        }

        CellLocationHelper.CellInfo cellInfo = null;
        try {
            cellInfo = CellLocationHelper.getCellLocationInfo(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cellInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("mcc", cellInfo.getMobileCountryCode());
                jsonObject.put("mnc", cellInfo.getMobileNetworkCode());
                jsonObject.put("lac", cellInfo.getLocationAreaCode());
                jsonObject.put("cid", cellInfo.getCellId());
                jsonObject.put("sid", cellInfo.getSystemId());
                List<CellInfo> neighboringList = cellInfo.getNeighboringCellInfos();
                // The neighbours key is written only when there is at least one entry, with one
                // array item for each non-null neighbour.
                if (neighboringList != null && !neighboringList.isEmpty()) {
                    JSONArray array = new JSONArray();
                    for (CellInfo info : neighboringList) {
                        if (info == null) {
                            continue;
                        }

                        JSONObject item = new JSONObject();
                        array.put(item);
                    }
                    jsonObject.put("neighbors", array);
                }

                return jsonObject.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int writePostContent(OutputStream os) throws TaskExecuteException {
        // The body is built here rather than in the setters, so every setter must run before the
        // task posts.
        buildParams = buildPostParams();
        return postZippedContent(os, buildParams.getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {
        // Kept so callers can read the reply later through getJsonObj.
        this.jsonObj = jsonObj;
    }

    @Override
    public JSONObject getJsonObj() {
        return jsonObj;
    }

    /**
     * Parts are joined in a fixed order: Wi-Fi, then the caller-supplied string, then location.
     */
    public final String buildPostParams() {
        return currentWifi + "&" + shuweiWifiInfos + "&" + location;
    }
}
