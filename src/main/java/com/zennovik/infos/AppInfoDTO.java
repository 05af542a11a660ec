/*
 * Describes the app an ad promotes, as a flat Gson-mapped bean of strings: its name, package,
 * version, publisher and several info addresses. Static helpers turn JSON text into one instance
 * or a list, either directly or from a named member of an enclosing object, and each helper builds
 * its own Gson. The keyed helpers read the member with org.json, so a missing key or bad outer
 * text is caught and reported as an empty list or null. Errors in the member's own content come
 * from Gson and are not caught.
 */
package com.zennovik.infos;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String, so absent keys leave null rather than a default value, and Java
 * serialization of the bean needs nothing beyond String.
 */
public class AppInfoDTO implements Serializable {

    @SerializedName("appIconUrl")
    private String appIconUrl;
    @SerializedName("appName")
    private String appName;
    @SerializedName("appPackageName")
    private String appPackageName;
    @SerializedName("appPermissionInfoUrl")
    private String appPermissionInfoUrl;
    @SerializedName("appPrivacyUrl")
    private String appPrivacyUrl;
    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("corporationName")
    private String corporationName;
    @SerializedName("introductionInfo")
    private String introductionInfo;
    @SerializedName("introductionInfoUrl")
    private String introductionInfoUrl;

    /**
     * Without the TypeToken subclass, erasure would lose the list's element type and Gson would
     * not build AppInfoDTO items.
     */
    public static List<AppInfoDTO> arrayAppInfoDTOFromData(String json) {

        Type listType = new TypeToken<ArrayList<AppInfoDTO>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    public static AppInfoDTO objectFromData(String json) {

        return new Gson().fromJson(json, AppInfoDTO.class);
    }

    public static List<AppInfoDTO> arrayAppInfoDTOFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<AppInfoDTO>>() {}.getType();
            // For {"app":[{"appName":"A"}]} with key app, getString gives the array's JSON text,
            // and Gson turns it into a list of one AppInfoDTO whose appName is A.
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when org.json throws, so an empty list may hide a missing key.
        return new ArrayList<>();

    }

    public static AppInfoDTO objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            // The member may be a nested object, because getString returns its JSON text for Gson
            // to parse.
            return new Gson().fromJson(jsonObject.getString(key), AppInfoDTO.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null here follows a caught JSONException, after its stack trace is printed.
        return null;

    }


    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
         this.appIconUrl = appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
         this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
         this.appPackageName = appPackageName;
    }

    public String getAppPermissionInfoUrl() {
        return appPermissionInfoUrl;
    }

    public void setAppPermissionInfoUrl(String appPermissionInfoUrl) {
         this.appPermissionInfoUrl = appPermissionInfoUrl;
    }

    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
         this.appPrivacyUrl = appPrivacyUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
         this.appVersion = appVersion;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
         this.corporationName = corporationName;
    }

    public String getIntroductionInfo() {
        return introductionInfo;
    }

    public void setIntroductionInfo(String introductionInfo) {
         this.introductionInfo = introductionInfo;
    }

    public String getIntroductionInfoUrl() {
        return introductionInfoUrl;
    }

    public void setIntroductionInfoUrl(String introductionInfoUrl) {
         this.introductionInfoUrl = introductionInfoUrl;
    }

}
