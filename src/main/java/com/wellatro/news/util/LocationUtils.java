package com.wellatro.news.util;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationUtils {
    public interface IBindLocationListener {
    }

    public static double longitude;

    public static double latitude;

    public static CommonBusinessModule sModule;

    /**
     * These start as empty arrays, so their getters return non-null values unless the fields are
     * reassigned.
     */
    public static JSONArray businessAreaInfo = new JSONArray();

    public static JSONArray AOIInfo = new JSONArray();

    public static JSONObject addrJson;

    public static IBindLocationListener sBindLocationListener;

    public static void init() {

    }

    public static double getLongitude() {
        return longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static String GPSInfo = "";

    public static String mCityName = "";
    public static String mTestCityName = "";

    public static String cityCode = "";

    public static String adCode = "";

    public static String cityOnlyName = "";

    public static void saveLastReportTime() {
    }

    public static void saveLastGeoInfo(String res) {
    }

    public static String getCityCode() {
        return cityCode;
    }

    public static String getAdCode() {
        return adCode;
    }

    public static String getGPS() {
        return GPSInfo;
    }

    public static String getProvince() {
        String province = "";

        return province;
    }

    public static JSONArray getBusinussAreaInfo() {
        return businessAreaInfo;
    }


    public static JSONArray getAOIInfo() {
        return AOIInfo;
    }

    /**
     * The name is stored URL-encoded as UTF-8, and getCityName returns that encoded form. Client
     * config is reset so the new name takes effect.
     */
    public static void setDebugCityName(String cityName) {
        try {
            mTestCityName = URLEncoder.encode(cityName, "utf-8");
            if (sModule != null) {
                sModule.resetClientConfig();
            }
        } catch (UnsupportedEncodingException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static String getDebugCityName() {
        return mTestCityName;
    }

    /**
     * A non-empty debug city name overrides the real one.
     */
    public static String getCityName() {
        if (!TextUtils.isEmpty(mTestCityName))
            return mTestCityName;
        return mCityName;
    }

    public static String getCityOnlyName() {
        return cityOnlyName;
    }

    public static String getWeatherLocationName(Context context) {
        String cityName = "";

        return cityName;
    }

    /**
     * A null listener is ignored, and the previous listener is kept.
     */
    public static void setBindLocationListener(IBindLocationListener listener) {
        if (listener != null) {
            sBindLocationListener = listener;
        }
    }


    /**
     * Returns "" rather than "null" when no address is set.
     */
    public static String getAddrJson2String() {
        if (addrJson == null) {
            return "";
        }
        return addrJson.toString();
    }

    public static JSONObject getAddrJson() {
        return addrJson;
    }


}
