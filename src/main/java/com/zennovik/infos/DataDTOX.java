/*
 * Wraps an ad response for one placement: a request id, a position id and the list of ads, each
 * mapped through AdInfoDTOX in the same Gson pass. Unlike the sibling beans, both unkeyed parsers
 * and the keyed object parser check for null or empty input up front. They return an empty list or
 * null instead of passing that input to a parser.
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

public class DataDTOX implements Serializable {

    /**
     * Null when the response has no adInfo key, while an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("adInfo")
    private List<AdInfoDTOX> adInfo;
    @SerializedName("posId")
    private String posId;
    @SerializedName("requestId")
    private String requestId;

    public static List<DataDTOX> arrayDataDTOXFromData(String json) {
        if (json == null || json.isEmpty()) return new ArrayList<>();
        Type listType = new TypeToken<ArrayList<DataDTOX>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    /**
     * For {"posId":"p1","adInfo":[]} this yields posId p1 and an empty adInfo list.
     */
    public static DataDTOX objectFromData(String json) {
        if (json == null || json.isEmpty()) return null;
        return new Gson().fromJson(json, DataDTOX.class);
    }

    /**
     * No null checks here, unlike objectFromData(json, key); a missing key or bad outer JSON yields
     * an empty list.
     */
    public static List<DataDTOX> arrayDataDTOXFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<DataDTOX>>() {}.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            // Only org.json failures land here, and a Gson error in the member's text still
            // throws.
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public static DataDTOX objectFromData(String json, String key) {
        if (json == null || json.isEmpty()) return null;
        // A null key returns before any parsing, so the outer JSON is not checked at all.
        if (key == null) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), DataDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * Returns the stored list directly, so edits made through it change this response object.
     */
    public List<AdInfoDTOX> getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(List<AdInfoDTOX> adInfo) {
         this.adInfo = adInfo;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
         this.posId = posId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
         this.requestId = requestId;
    }

}
