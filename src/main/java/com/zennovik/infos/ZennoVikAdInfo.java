/*
 * Binds a response of code, msg, a list of DataDTOX entries and an expiration timestamp through
 * Gson, with getters and setters for code, msg and data. The keyed parser reads the value under
 * one key first and returns null when the outer JSON can't be opened or the key is missing.
 */
package com.zennovik.infos;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZennoVikAdInfo implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private List<DataDTOX> data;
    /**
     * Declared as int, so a JSON number beyond the int range makes Gson's parse fail.
     */
    @SerializedName("expirationTimestamp")
    private int expirationTimestamp;

    public static ZennoVikAdInfo objectFromData(String json) {

        return new Gson().fromJson(json, ZennoVikAdInfo.class);
    }

    public static ZennoVikAdInfo objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), ZennoVikAdInfo.class);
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

    public List<DataDTOX> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataDTOX> data) {
        this.data = data;
    }


}
