/*
 * Keeps process-wide tables, keyed by SDK type string, of app id, app name, app secret and a
 * position-id translation map, all filled from a config JSON by parseConfig. The getPosId override
 * translates the inherited position id through those tables unless sdk is "yd" or empty. Every
 * static accessor is synchronized on the class, so readers never see a table while a reload is
 * filling it. When "sdkList" is present, a reload clears every table first, so a new config
 * replaces the old one rather than merging with it.
 */
package com.wellatro.ads.mapping;

import android.text.TextUtils;

import com.wellatro.ads.AdParams;
import com.wellatro.ads.helper.LogUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdParamsMapping extends AdParams {

    protected static HashMap<String, String> appIdMapping = new HashMap<>();
    protected static HashMap<String, String> appNameMapping = new HashMap<>();
    protected static HashMap<String, String> appSecretMapping = new HashMap<>();
    protected static HashMap<String, HashMap<String, String>> posIdMapping = new HashMap<>();

    public AdParamsMapping(AdParams other) {
        copy(other);
    }

    @Override
    public String getPosId() {
        // The "yd" match ignores case, and TextUtils.isEmpty also covers a null sdk, so the stored
        // posId is returned unchanged in both cases.
        if ("yd".equalsIgnoreCase(sdk) || TextUtils.isEmpty(sdk)) {
            return posId;
        }

        // The result can be "" when the sdk has no table, or null when the table lacks this id.
        return getPosId(sdk, posId);
    }

    /**
     * HashMap.get returns null for an absent key, so a known sdkType with an unknown posId yields
     * null, while an unknown sdkType yields "".
     */
    public static synchronized String getPosId(String sdkType, String posId) {
        HashMap<String, String> map = posIdMapping.get(sdkType);
        if (map != null) {
            return map.get(posId);
        }
        return "";
    }

    private static synchronized void createPosIdsMapping(JSONArray array, String sdkType) throws JSONException {
        // Reusing an existing table means two sdkList entries with the same sdkType merge their
        // slots into one map.
        HashMap<String, String> map = posIdMapping.get(sdkType);
        if (map == null) {
            map = new HashMap<>();
            posIdMapping.put(sdkType, map);
        }

        int size = array.length();
        JSONObject item;
        String lCode;
        String sdkCode;

        for (int i = 0; i < size; i++) {
            item = array.getJSONObject(i);
            // Missing codes become "", and both sides are trimmed before insertion, so lookups
            // must use the trimmed form; a repeated code keeps the later item's value.
            lCode = item.optString("lingxiCode", "");
            sdkCode = item.optString("sdkCode", "");
            map.put(lCode.trim(), sdkCode.trim());
        }
    }

    /**
     * A null or empty slot array creates no table, and a non-object element stops the loop but
     * keeps the entries already added.
     */
    private static synchronized void loadPosIds(String sdkType, JSONArray adSlot) {
        try {
            if (adSlot != null && adSlot.length() > 0) {
                createPosIdsMapping(adSlot, sdkType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static synchronized void addApp(String sdkType, String appId, String appName, String appSecret, JSONArray slots) {
        // A repeated sdkType overwrites the id, name and secret with the later entry's values.
        appIdMapping.put(sdkType, appId);
        appNameMapping.put(sdkType, appName);
        appSecretMapping.put(sdkType, appSecret);
        loadPosIds(sdkType, slots);
    }

    public static synchronized String getAppId(String sdkType) {
        return appIdMapping.get(sdkType);
    }

    public static synchronized String getAppName(String sdkType) {
        return appNameMapping.get(sdkType);
    }

    public static synchronized String getAppSecret(String sdkType) {
        return appSecretMapping.get(sdkType);
    }

    private static synchronized void clear() {
        appIdMapping.clear();
        appNameMapping.clear();
        appSecretMapping.clear();
        posIdMapping.clear();
    }

    public static synchronized void parseConfig(JSONObject content, boolean isCache) {
        try {
            JSONArray sdks = content.optJSONArray("sdkList");
            if (sdks != null) {
                // Clearing happens before the loop, so a JSONException partway through leaves the
                // tables holding only the entries parsed up to that point.
                clear();
                int size = sdks.length();
                JSONObject sdk;
                for (int i = 0; i < size; i++) {
                    sdk = sdks.getJSONObject(i);
                    // Each optString gives "" for an absent key, and a missing "slots" array gives
                    // null, which loadPosIds skips.
                    addApp(sdk.optString("sdkType"),
                            sdk.optString("sdkAppId"),
                            sdk.optString("sdkName"),
                            sdk.optString("sdkSecret"),
                            sdk.optJSONArray("slots"));
                }
                LogUtils.d("successfully get sdk config");
            } else {
                LogUtils.e("sdkList is empty!");
            }

        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
            e.printStackTrace();
        }
    }
}
