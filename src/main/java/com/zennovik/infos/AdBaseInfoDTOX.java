/*
 * Holds one ad's base attributes as a Gson-mapped bean, and turns JSON text into one instance or a
 * list of them. Each static parser builds a fresh Gson, so the parsers share no state. The keyed
 * overloads first parse the outer text with org.json, read the named member back out as text and
 * pass that to Gson. Nested members are typed by sibling beans, so one call fills the whole tree
 * below this object. The accessors read and write the fields with no checks.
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
 * Java serialization also writes appInfo, convUrl, wxMpInfo and clickArea, so each of these that
 * is non-null must itself be serializable.
 */
public class AdBaseInfoDTOX implements Serializable {

    @SerializedName("adActionDescription")
    private String adActionDescription;
    @SerializedName("adDescription")
    private String adDescription;
    @SerializedName("adId")
    private String adId;
    /**
     * Primitive fields keep their default 0 or false when the key is absent, so a missing value
     * cannot be told apart from an explicit zero or false.
     */
    @SerializedName("adOperationType")
    private int adOperationType;
    @SerializedName("adTitle")
    private String adTitle;
    @SerializedName("appInfo")
    private AppInfoDTO appInfo;
    /**
     * The JSON key is in snake case while the field is in camel case. The field can be renamed
     * freely, but the annotation text must keep matching the payload.
     */
    @SerializedName("app_logo")
    private String appLogo;
    @SerializedName("callbackClick")
    private boolean callbackClick;
    /**
     * Filled from a JSON array of integers, and left null rather than empty when the key is
     * absent.
     */
    @SerializedName("click_area")
    private List<Integer> clickArea;
    @SerializedName("convUrl")
    private ConvUrlDTOX convUrl;
    @SerializedName("interaction")
    private int interaction;
    @SerializedName("interstitial_close_delay")
    private int interstitialCloseDelay;
    @SerializedName("interstitial_force_click")
    private boolean interstitialForceClick;
    @SerializedName("price")
    private int price;
    @SerializedName("renderType")
    private int renderType;
    @SerializedName("shakeGrade")
    private int shakeGrade;
    @SerializedName("source")
    private String source;
    @SerializedName("templateId")
    private int templateId;
    @SerializedName("wxMpInfo")
    private WxMpInfoDTO wxMpInfo;

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
     * builds AdBaseInfoDTOX elements. For example, [{"adId":"a1"}] yields a one-element list whose
     * getAdId() returns a1. Malformed text throws Gson's unchecked exception, because nothing here
     * catches it.
     */
    public static List<AdBaseInfoDTOX> arrayAdBaseInfoDTOXFromData(String json) {

        Type listType = new TypeToken<ArrayList<AdBaseInfoDTOX>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    public static AdBaseInfoDTOX objectFromData(String json) {

        return new Gson().fromJson(json, AdBaseInfoDTOX.class);
    }

    public static List<AdBaseInfoDTOX> arrayAdBaseInfoDTOXFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<AdBaseInfoDTOX>>() {}.getType();
            // getString returns the member as text even when it is an array, because org.json
            // coerces non-string values to their JSON form. Gson then parses that text a second
            // time.
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, meaning the outer text could not be parsed or the
        // key is missing. A Gson error on the inner text is not a JSONException, so it propagates
        // instead.
        return new ArrayList<>();

    }

    /**
     * For {"ad":{"adTitle":"T"}} with key ad, the inner object is turned back into text and
     * mapped, giving adTitle T.
     */
    public static AdBaseInfoDTOX objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), AdBaseInfoDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null means a missing key or unparsable outer text, so callers must check the result
        // before using it.
        return null;

    }


    public String getAdActionDescription() {
        return adActionDescription;
    }

    public void setAdActionDescription(String adActionDescription) {
         this.adActionDescription = adActionDescription;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public void setAdDescription(String adDescription) {
         this.adDescription = adDescription;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
         this.adId = adId;
    }

    public int getAdOperationType() {
        return adOperationType;
    }

    public void setAdOperationType(int adOperationType) {
         this.adOperationType = adOperationType;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
         this.adTitle = adTitle;
    }

    public AppInfoDTO getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoDTO appInfo) {
         this.appInfo = appInfo;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
         this.appLogo = appLogo;
    }

    public boolean isCallbackClick() {
        return callbackClick;
    }

    public void setCallbackClick(boolean callbackClick) {
         this.callbackClick = callbackClick;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<Integer> getClickArea() {
        return clickArea;
    }

    public void setClickArea(List<Integer> clickArea) {
         this.clickArea = clickArea;
    }

    public ConvUrlDTOX getConvUrl() {
        return convUrl;
    }

    public void setConvUrl(ConvUrlDTOX convUrl) {
         this.convUrl = convUrl;
    }

    public int getInteraction() {
        return interaction;
    }

    public void setInteraction(int interaction) {
         this.interaction = interaction;
    }

    public int getInterstitialCloseDelay() {
        return interstitialCloseDelay;
    }

    public void setInterstitialCloseDelay(int interstitialCloseDelay) {
         this.interstitialCloseDelay = interstitialCloseDelay;
    }

    public boolean isInterstitialForceClick() {
        return interstitialForceClick;
    }

    public void setInterstitialForceClick(boolean interstitialForceClick) {
         this.interstitialForceClick = interstitialForceClick;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
         this.price = price;
    }

    public int getRenderType() {
        return renderType;
    }

    public void setRenderType(int renderType) {
         this.renderType = renderType;
    }

    public int getShakeGrade() {
        return shakeGrade;
    }

    public void setShakeGrade(int shakeGrade) {
         this.shakeGrade = shakeGrade;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
         this.source = source;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
         this.templateId = templateId;
    }

    public WxMpInfoDTO getWxMpInfo() {
        return wxMpInfo;
    }

    public void setWxMpInfo(WxMpInfoDTO wxMpInfo) {
         this.wxMpInfo = wxMpInfo;
    }

}
