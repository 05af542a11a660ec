/*
 * Sends a silent, cacheable POST to user/binding-location. Its gzip-compressed body joins three
 * text parts with '&': Wi-Fi data, shuwei data and location data. Callers fill the parts through
 * setWifiData, setShuweiData and setLocation, and writeRequestBody builds the string when it runs
 * and keeps it in requestBody. setLocation, gated by a preference, adds coordinates, optional geo
 * data, a location-permission flag and cell information as JSON, and it reports how many POI
 * entries the geo data held. The JSON passed to setData is only stored and returned.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import android.telephony.CellInfo;
import android.text.TextUtils;

import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;

public class LocationBindingTask extends ApiRequestTask implements NewsApi2.TaskWithData {

    public String wifiPart;
    public String shuweiPart;
    public String locationPart;
    public String requestBody;
    public JSONObject locationJson;

    public LocationBindingTask(TaskCallback callback) {
        super(callback);
        apiName = "binding-location";
        apiRequest = new RequestBuilder("user/binding-location");
        apiRequest.setMethod("POST");
        apiRequest.setCacheable(true);
        setSilent(true);
    }

    @Override
    public void setData(JSONObject jsonObject) {
        locationJson = jsonObject;
    }

    @Override
    public JSONObject getData() {
        return locationJson;
    }

    @Override
    public int writeRequestBody(OutputStream out) throws TaskExecuteException {
        // A part whose setter was never called, or whose setter returned early, enters the body as
        // the text null, since Java string concatenation renders null that way.
        requestBody = buildCombinedData();
        return writeGzip(out, requestBody.getBytes());
    }

    public final String buildCombinedData() {
        return wifiPart + "&" + shuweiPart + "&" + locationPart;
    }

    public final String buildCellInfoJson() {
        // Two empty results are possible: an empty string when the preference disallows it, and
        // null when reading or JSON building fails. setLocation treats both alike through
        // TextUtils.isEmpty.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return "";
        }

        CellInfoReader.CellInfoResult info = null;
        try {
            info = CellInfoReader.readCellInfo(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info != null) {
            try {
                JSONObject json = new JSONObject();
                json.put("mcc", info.getMcc());
                json.put("mnc", info.getMnc());
                json.put("lac", info.getLac());
                json.put("cid", info.getCid());
                json.put("sid", info.getSystemId());

                List<CellInfo> list = info.getCells();
                // neighbors is added only for a non-empty list, with one entry per non-null
                // CellInfo.
                if (list != null && !list.isEmpty()) {
                    JSONArray arrayCells = new JSONArray();
                    for (CellInfo cellInfo : list) {
                        if (cellInfo == null) {
                            continue;
                        }
                        JSONObject c = new JSONObject();
                        arrayCells.put(c);
                    }
                    json.put("neighbors", arrayCells);
                }

                return json.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final void reportPoiCount(String geoData) {
        try {
            JSONObject jsonObject = new JSONObject(geoData);
            // optJSONArray yields null both for a missing POI key and for a non-array value, so
            // both report as null. Unparsable input is logged rather than thrown.
            JSONArray poiArray = jsonObject.optJSONArray("POI");
            String poiCount;
            if (null == poiArray) {
                poiCount = "null";
            } else {
                if (poiArray.length() == 0) {
                    poiCount = "zero";
                } else {
                    poiCount = "not_zero";
                }
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("poiCount", poiCount);
            ReportProxy.logEventWithParams(AppContext.get(), "Location", params);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void setWifiData(String bssid, String ssid) {
        try {
            JSONObject data = new JSONObject();
            data.put("BSSID", bssid);
            data.put("SSID", ssid);
            // On a JSONException, wifiPart keeps its earlier value.
            wifiPart = "wifi_data=" + data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param latitude 纬度
     * @param longitude 经度
     * @param geoData 地理信息
     */
    public void setLocation(float latitude, float longitude, String geoData) {
        // Returning early leaves locationPart as it was, which is null if it was never set.
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }

        // For latitude 39.9 and longitude 116.4 the text starts latitude=39.9&longitude=116.4.
        // geoData and the cell JSON are appended as they are, without URL encoding.
        StringBuilder x = new StringBuilder();
        x.append("latitude=");
        x.append(String.valueOf(latitude));
        x.append("&longitude=");
        x.append(String.valueOf(longitude));
        if (!TextUtils.isEmpty(geoData)) {
            x.append("&geo_data=");
            x.append(geoData);

            reportPoiCount(geoData);
        }
        if (PermissionUtils2.hasLocationPermission()) {
            x.append("&locauthstatus=1");
        }
        String cellInfo = buildCellInfoJson();

        if (!TextUtils.isEmpty(cellInfo)) {

            x.append("&cell_info=");
            x.append(cellInfo);
        }
        locationPart = x.toString();
    }

    public void setShuweiData(String data) {
        shuweiPart = "shuwei_data=" + data;
    }

}
