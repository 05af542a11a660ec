/*
 * Sends the device location, current Wi-Fi and a caller-supplied Wi-Fi string to
 * user/binding-location2 as a gzip-zipped form-style POST body, with retry enabled. The setters
 * fill three string fields, and writePostContent joins them in a fixed order when the request is
 * sent. The reply body is ignored.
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

public class BindWifiLocationApi extends BaseAPITask {

    public String location;
    public String currentWifi;
    public String shuweiWifiInfos;
    public String buildParams;

    public BindWifiLocationApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        mApiName = "binding-location2";
        mApiRequest = new APIRequest("user/binding-location2");
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
        setContentToPostFlag(true);
        // Turns on retry for this request.
        mbNeedRetry = true;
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
     * Unlike the coordinate check in the other binding API, coordinates here are always written;
     * only the cell part depends on the config flag. For 39.9 and 116.4 the base text is
     * "latitude=39.9&longitude=116.4".
     */
    public void setLocation(double latitude, double longitude, String geoJson) {
        StringBuilder loc = new StringBuilder();
        loc.append("latitude=");
        loc.append(String.valueOf(latitude));

        loc.append("&longitude=");
        loc.append(String.valueOf(longitude));

        if (!TextUtils.isEmpty(geoJson)) {
            loc.append("&geo_data=");
            loc.append(geoJson);
            reportLocation(geoJson);
        }
        if (PermissionUtil.hasLocationPermission()) {
            loc.append("&locauthstatus=1");
        }

        // Both "" and null from the helper are skipped by the isEmpty check.
        String cellLocationInfoStr = createJsonFormatCellLocation();
        if (!TextUtils.isEmpty(cellLocationInfoStr)) {
            loc.append("&cell_info=");
            loc.append(cellLocationInfoStr);
        }

        location = loc.toString();
    }

    /**
     * Logs a "Location2" event whose poiCount is "null", "zero" or "not_zero" depending on the POI
     * array. Parse errors are only logged.
     */
    public final void reportLocation(String geoJson) {
        try {
            JSONObject jsonObject = new JSONObject(geoJson);
            JSONArray poiArray = jsonObject.optJSONArray("POI");
            String poiType = (poiArray == null) ? "null" : (poiArray.length() == 0) ? "zero" : "not_zero";
            Map<String, String> map = new HashMap<>();
            map.put("poiCount", poiType);
            ReportProxy.logEvent(ContextUtil.getContext(), "Location2", map);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Returns "" when the config flag is off, and null when no cell data is available or building
     * the JSON fails.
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
                // The neighbours key is written only for a non-empty list, with one item for each
                // non-null neighbour.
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
        // The body is assembled only at send time, so all setters must have run before this point.
        buildParams = buildPostParams();
        return postZippedContent(os, buildParams.getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject jsonObj) {

    }

    /**
     * Parts are joined in a fixed order: Wi-Fi, then the caller-supplied string, then location.
     */
    public final String buildPostParams() {
        return currentWifi + "&" + shuweiWifiInfos + "&" + location;
    }
}
