/*
 * Carries an ad's creative assets (an icon, a list of image addresses and a video address) as a
 * Gson-mapped bean. Static helpers parse it alone, as a list, or from a named member of an outer
 * JSON object. The keyed helpers catch only org.json errors, and in that case return an empty list
 * or null.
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

public class AdMaterialInfoDTOX implements Serializable {

    @SerializedName("icon")
    private String icon;
    /**
     * Mapped from a JSON array of strings. If the payload sends a single string here, it does not
     * fit this type and Gson throws.
     */
    @SerializedName("imageUrl")
    private List<String> imageUrl;
    @SerializedName("videoUrl")
    private String videoUrl;

    public static List<AdMaterialInfoDTOX> arrayAdMaterialInfoDTOXFromData(String json) {

        Type listType = new TypeToken<ArrayList<AdMaterialInfoDTOX>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    public static AdMaterialInfoDTOX objectFromData(String json) {

        return new Gson().fromJson(json, AdMaterialInfoDTOX.class);
    }

    public static List<AdMaterialInfoDTOX> arrayAdMaterialInfoDTOXFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<AdMaterialInfoDTOX>>() {}.getType();
            // getString hands back the member's JSON text, which Gson then parses into the list.
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public static AdMaterialInfoDTOX objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), AdMaterialInfoDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null signals a missing key or an unparsable outer object.
        return null;

    }


    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
         this.icon = icon;
    }

    /**
     * Hands out the stored list, not a copy, so a caller's edits change this bean.
     */
    public List<String> getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(List<String> imageUrl) {
         this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
         this.videoUrl = videoUrl;
    }

}
