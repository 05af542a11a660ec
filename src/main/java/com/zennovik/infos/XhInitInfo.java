/*
 * Maps a JSON response with a code, a msg and a nested data object onto public fields through
 * Gson's @SerializedName bindings, and DataBean holds that data object's flags, numbers, strings
 * and package list. Unkeyed parsers give the whole text to Gson. Keyed parsers first open the text
 * with org.json, take the value under one key with getString and give that to Gson. Each call
 * builds its own Gson instance.
 */
package com.zennovik.infos;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XhInitInfo {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the JSON lacks "data"; Gson leaves absent fields at their Java defaults.
     */
    @SerializedName("data")
    public DataBean data;

    /**
     * Parses json as a JSON array of these objects. Gson returns null for null or empty input and
     * throws JsonSyntaxException on malformed JSON.
     */
    public static List<XhInitInfo> arrayXhInitInfoFromData(String json) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // XhInitInfo elements rather than maps.
        Type listType = new TypeToken<ArrayList<XhInitInfo>>() {
        }.getType();

        return new Gson().fromJson(json, listType);
    }

    public static XhInitInfo objectFromData(String json) {

        return new Gson().fromJson(json, XhInitInfo.class);
    }

    public static List<XhInitInfo> arrayXhInitInfoFromData(String json, String key) {

        try {
            // Malformed outer text or an absent key throws JSONException, which is printed and
            // turned into the empty list returned below. Gson's JsonSyntaxException for a
            // malformed inner value isn't a JSONException and reaches the caller.
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<XhInitInfo>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();

    }

    public static XhInitInfo objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            // For example objectFromData("{\"a\":1}", "b") fails in getString because b is absent,
            // and returns null.
            return new Gson().fromJson(jsonObject.getString(key), XhInitInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    public static class DataBean {

        /**
         * This and the other int settings stay 0 when their keys are absent, so 0 can't be told
         * apart from a missing value.
         */
        @SerializedName("reportInterval")
        public int reportInterval;
        @SerializedName("canUseLocation")
        public boolean canUseLocation;
        @SerializedName("canUseMac")
        public boolean canUseMac;
        @SerializedName("canUseIMEI")
        public boolean canUseIMEI;
        @SerializedName("canUseCaid")
        public boolean canUseCaid;
        @SerializedName("canUseAndroid")
        public boolean canUseAndroid;
        @SerializedName("shakeGrade")
        public int shakeGrade;
        @SerializedName("aesKey")
        public String aesKey;
        @SerializedName("debug")
        public boolean debug;
        @SerializedName("test")
        public String test;
        /**
         * Bound to the keys "test" and "main", while DataDTOX binds testDomain and mainDomain
         * instead, so JSON shaped for one class leaves these strings null in the other.
         */
        @SerializedName("main")
        public String main;
        @SerializedName("interactionTypes")
        public int interactionTypes;
        @SerializedName("requestTimeout")
        public int requestTimeout;
        @SerializedName("checkInstallPackage")
        public List<String> checkInstallPackage;


        public static List<DataBean> arrayDataBeanFromData(String json) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(json, listType);
        }

        public static DataBean objectFromData(String json) {

            return new Gson().fromJson(json, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);
                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();

        }

        public static DataBean objectFromData(String json, String key) {

            try {
                JSONObject jsonObject = new JSONObject(json);

                return new Gson().fromJson(jsonObject.getString(key), DataBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

    }
}
