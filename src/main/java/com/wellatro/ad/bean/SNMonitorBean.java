/*
 * Holds a monitoring entry read from JSON: an integer from the "second" key and a string array
 * from "monitor_url". A bean built directly keeps -1 and an empty array.
 */
package com.wellatro.ad.bean;

import androidx.annotation.Nullable;

import com.wellatro.ad.data.AdvertisementCard;

import java.io.Serializable;

import org.json.JSONObject;

public class SNMonitorBean implements Serializable {
    private static final long serialVersionUID = -4129368000231699724L;
    private static final String SECOND = "second";
    private static final String MONITOR_URL = "monitor_url";
    public int second = -1;
    public String[] monitorUrls = new String[0];

    @Nullable
    public static SNMonitorBean fromJson(JSONObject jsonObject) {
        // A null object yields null rather than a bean of defaults, so callers must check the
        // result.
        if (jsonObject == null) {
            return null;
        }
        SNMonitorBean bean = new SNMonitorBean();
        // optInt returns -1 when the key is absent or not numeric, matching the field default.
        bean.second = jsonObject.optInt(SECOND, -1);
        bean.monitorUrls = AdvertisementCard.extractStringArray(jsonObject, MONITOR_URL, true);
        return bean;
    }
}
