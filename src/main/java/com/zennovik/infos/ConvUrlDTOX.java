/*
 * Holds the tracking address lists an ad reports at each stage: show, click, deeplink click,
 * download and install start and end, play start and end, activation, and win and loss notices. It
 * also holds a reward server callback flag and address. Gson fills each list from a JSON array of
 * strings. The static helpers parse one object, a list, or a named member of an outer object,
 * using the same org.json-then-Gson steps as the other beans. Nothing shown here sends requests.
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

public class ConvUrlDTOX implements Serializable {

    /**
     * An absent key leaves its list null rather than empty, so callers must null-check a stage
     * before iterating over its addresses.
     */
    @SerializedName("activation")
    private List<String> activation;
    @SerializedName("callLinkClick")
    private List<String> callLinkClick;
    @SerializedName("click")
    private List<String> click;
    @SerializedName("deeplinkClick")
    private List<String> deeplinkClick;
    @SerializedName("endDown")
    private List<String> endDown;
    @SerializedName("endInstall")
    private List<String> endInstall;
    @SerializedName("endPlay")
    private List<String> endPlay;
    /**
     * These two keys end in Array while the others do not. The annotation text, not the field
     * name, is what must match the payload.
     */
    @SerializedName("lossNoticeArray")
    private List<String> lossNoticeArray;
    /**
     * Defaults to false when the key is missing, the same as an explicit false.
     */
    @SerializedName("rewardIsServerCallback")
    private boolean rewardIsServerCallback;
    /**
     * A single address, unlike the list-typed stages around it, so Gson throws if the payload
     * sends an array here.
     */
    @SerializedName("rewardServerCallbackUrl")
    private String rewardServerCallbackUrl;
    @SerializedName("show")
    private List<String> show;
    @SerializedName("startDown")
    private List<String> startDown;
    @SerializedName("startInstall")
    private List<String> startInstall;
    @SerializedName("startPlay")
    private List<String> startPlay;
    @SerializedName("winNoticeArray")
    private List<String> winNoticeArray;

    /**
     * The TypeToken keeps ConvUrlDTOX as the element type, so each item gets its own typed lists
     * instead of generic maps.
     */
    public static List<ConvUrlDTOX> arrayConvUrlDTOXFromData(String json) {

        Type listType = new TypeToken<ArrayList<ConvUrlDTOX>>() {}.getType();

        return new Gson().fromJson(json, listType);
    }

    public static ConvUrlDTOX objectFromData(String json) {

        return new Gson().fromJson(json, ConvUrlDTOX.class);
    }

    /**
     * Parses the outer text first, so a payload with the key absent returns an empty list instead
     * of throwing. For example, {"c":[{"click":["u1","u2"]}]} with key c gives one item whose
     * click list holds two addresses.
     */
    public static List<ConvUrlDTOX> arrayConvUrlDTOXFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<ConvUrlDTOX>>() {}.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    public static ConvUrlDTOX objectFromData(String json, String key) {

        try {
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), ConvUrlDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null follows only a JSONException; Gson failures on the member's text propagate to the
        // caller.
        return null;

    }


    /**
     * Getters return the stored lists themselves, so a caller that edits one changes this object.
     */
    public List<String> getActivation() {
        return activation;
    }

    public void setActivation(List<String> activation) {
         this.activation = activation;
    }

    public List<String> getCallLinkClick() {
        return callLinkClick;
    }

    public void setCallLinkClick(List<String> callLinkClick) {
         this.callLinkClick = callLinkClick;
    }

    public List<String> getClick() {
        return click;
    }

    public void setClick(List<String> click) {
         this.click = click;
    }

    public List<String> getDeeplinkClick() {
        return deeplinkClick;
    }

    public void setDeeplinkClick(List<String> deeplinkClick) {
         this.deeplinkClick = deeplinkClick;
    }

    public List<String> getEndDown() {
        return endDown;
    }

    public void setEndDown(List<String> endDown) {
         this.endDown = endDown;
    }

    public List<String> getEndInstall() {
        return endInstall;
    }

    public void setEndInstall(List<String> endInstall) {
         this.endInstall = endInstall;
    }

    public List<String> getEndPlay() {
        return endPlay;
    }

    public void setEndPlay(List<String> endPlay) {
         this.endPlay = endPlay;
    }

    public List<String> getLossNoticeArray() {
        return lossNoticeArray;
    }

    public void setLossNoticeArray(List<String> lossNoticeArray) {
         this.lossNoticeArray = lossNoticeArray;
    }

    public boolean isRewardIsServerCallback() {
        return rewardIsServerCallback;
    }

    public void setRewardIsServerCallback(boolean rewardIsServerCallback) {
         this.rewardIsServerCallback = rewardIsServerCallback;
    }

    public String getRewardServerCallbackUrl() {
        return rewardServerCallbackUrl;
    }

    public void setRewardServerCallbackUrl(String rewardServerCallbackUrl) {
         this.rewardServerCallbackUrl = rewardServerCallbackUrl;
    }

    public List<String> getShow() {
        return show;
    }

    public void setShow(List<String> show) {
         this.show = show;
    }

    public List<String> getStartDown() {
        return startDown;
    }

    public void setStartDown(List<String> startDown) {
         this.startDown = startDown;
    }

    public List<String> getStartInstall() {
        return startInstall;
    }

    public void setStartInstall(List<String> startInstall) {
         this.startInstall = startInstall;
    }

    public List<String> getStartPlay() {
        return startPlay;
    }

    public void setStartPlay(List<String> startPlay) {
         this.startPlay = startPlay;
    }

    public List<String> getWinNoticeArray() {
        return winNoticeArray;
    }

    public void setWinNoticeArray(List<String> winNoticeArray) {
         this.winNoticeArray = winNoticeArray;
    }

}
