/*
 * Groups an ad's base, conversion and material sections into one Gson-mapped bean, and each
 * section is filled by its own nested type during the same parse. The plain static overloads pass
 * text straight to a new Gson. The keyed overloads first extract a named member with org.json, and
 * return an empty list or null when that step fails.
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

public class AdInfoDTOX implements Serializable {

    /**
     * Any section missing from the JSON stays null, so code that walks into adBaseInfo or
     * adMaterialInfo needs a null check first.
     */
    @SerializedName("adBaseInfo")
    private AdBaseInfoDTOX adBaseInfo;
    @SerializedName("adConversionInfo")
    private AdConversionInfoDTO adConversionInfo;
    @SerializedName("adMaterialInfo")
    private AdMaterialInfoDTOX adMaterialInfo;

    public static List<AdInfoDTOX> arrayAdInfoDTOXFromData(String json) {

        Type listType = new TypeToken<ArrayList<AdInfoDTOX>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    public static AdInfoDTOX objectFromData(String json) {

        return new Gson().fromJson(json, AdInfoDTOX.class);
    }

    public static List<AdInfoDTOX> arrayAdInfoDTOXFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<AdInfoDTOX>>() {}.getType();
            // The member is read as JSON text and parsed again by Gson, which builds each nested
            // section as it goes.
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty list here can also mean the lookup or outer parse failed, not only that the
        // array was empty.
        return new ArrayList<>();

    }

    public static AdInfoDTOX objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), AdInfoDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned after a missing key or bad outer text; Gson errors on the member itself are not
        // caught.
        return null;

    }


    public AdBaseInfoDTOX getAdBaseInfo() {
        return adBaseInfo;
    }

    public void setAdBaseInfo(AdBaseInfoDTOX adBaseInfo) {
         this.adBaseInfo = adBaseInfo;
    }

    public AdConversionInfoDTO getAdConversionInfo() {
        return adConversionInfo;
    }

    public void setAdConversionInfo(AdConversionInfoDTO adConversionInfo) {
         this.adConversionInfo = adConversionInfo;
    }

    public AdMaterialInfoDTOX getAdMaterialInfo() {
        return adMaterialInfo;
    }

    public void setAdMaterialInfo(AdMaterialInfoDTOX adMaterialInfo) {
         this.adMaterialInfo = adMaterialInfo;
    }

}
