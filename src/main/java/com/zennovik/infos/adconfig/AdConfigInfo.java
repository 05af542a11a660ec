/*
 * Binds a configuration response of code, msg and a single DataDTOX data object through Gson.
 * Parsers either hand the whole text to Gson or first extract the value under one key with
 * org.json. The resulting object is then read through plain getters and changed through setters,
 * none of which check their values.
 */
package com.zennovik.infos.adconfig;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigInfo {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTOX data;

    public static List<AdConfigInfo> arrayAdConfigInfoFromData(String json) {

        // The anonymous TypeToken subclass keeps the element type, so Gson builds AdConfigInfo
        // elements rather than maps.
        Type listType = new TypeToken<ArrayList<AdConfigInfo>>() {
        }.getType();

        return new Gson().fromJson(json, listType);
    }

    public static AdConfigInfo objectFromData(String json) {

        return new Gson().fromJson(json, AdConfigInfo.class);
    }

    /**
     * On a missing key this returns an empty list, whereas objectFromData(json, key) returns null.
     */
    public static List<AdConfigInfo> arrayAdConfigInfoFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<AdConfigInfo>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();

    }

    public static AdConfigInfo objectFromData(String json, String key) {

        try {
            // Unparsable outer text or an absent key throws JSONException, which is printed and
            // turned into null. A malformed inner value raises Gson's unchecked
            // JsonSyntaxException instead, which is not caught here.
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), AdConfigInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTOX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }


}
