/*
 * Holds the data object of the configuration response in AdConfigInfo: an AES key string, a debug
 * flag, request and statistics domains for test and main use, a request timeout, flags for device
 * identifiers and location, two integer settings and a list of package names. Gson fills the
 * private fields by their @SerializedName keys, not through the setters, and each static parser
 * builds a fresh Gson instance. Getters and setters only read and write the fields, with no
 * checks.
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

public class DataDTOX {

    /**
     * Kept as the raw string from JSON; nothing here decodes or validates it.
     */
    @SerializedName("aesKey")
    private String aesKey;
    @SerializedName("debug")
    private boolean debug;
    /**
     * These keys differ from the "test" and "main" keys of XhInitInfo.DataBean, so text shaped for
     * that class leaves both domains null here.
     */
    @SerializedName("testDomain")
    private String testDomain;
    @SerializedName("mainDomain")
    private String mainDomain;
    /**
     * Zero when absent; no unit or bound is applied here.
     */
    @SerializedName("requestTimeout")
    private int requestTimeout;
    /**
     * The flags default to false when their keys are missing, so an incomplete response reads as
     * each flag turned off.
     */
    @SerializedName("canUseIMEI")
    private boolean canUseIMEI;
    @SerializedName("canUseMac")
    private boolean canUseMac;
    @SerializedName("canUseCaid")
    private boolean canUseCaid;
    @SerializedName("canUseAndroid")
    private boolean canUseAndroid;
    @SerializedName("canUseLocation")
    private boolean canUseLocation;
    /**
     * This and interactionTypes stay 0 when their keys are absent.
     */
    @SerializedName("shakeGrade")
    private int shakeGrade;
    @SerializedName("interactionTypes")
    private int interactionTypes;
    @SerializedName("statisticMainDomain")
    private String statisticMainDomain;
    @SerializedName("statisticTestDomain")
    private String statisticTestDomain;

    public static List<DataDTOX> arrayDataDTOXFromData(String json) {

        // The TypeToken keeps the generic element type so Gson builds DataDTOX elements rather
        // than maps.
        Type listType = new TypeToken<ArrayList<DataDTOX>>() {
        }.getType();

        return new Gson().fromJson(json, listType);
    }

    public static DataDTOX objectFromData(String json) {

        return new Gson().fromJson(json, DataDTOX.class);
    }

    public static List<DataDTOX> arrayDataDTOXFromData(String json, String key) {

        try {
            // A JSONException from the outer text or a missing key is printed and yields a new
            // empty list, so callers get an empty list rather than null. Gson errors in the inner
            // value still propagate.
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<ArrayList<DataDTOX>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();

    }

    public static DataDTOX objectFromData(String json, String key) {

        try {
            // Unlike the list parser above, failure here returns null; for example
            // objectFromData("{}", "data") returns null because the key is absent.
            JSONObject jsonObject = new JSONObject(json);

            return new Gson().fromJson(jsonObject.getString(key), DataDTOX.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }


    public String getAesKey() {
        return aesKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTestDomain() {
        return testDomain;
    }

    public String getMainDomain() {
        return mainDomain;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public boolean isCanUseIMEI() {
        return canUseIMEI;
    }

    public boolean isCanUseMac() {
        return canUseMac;
    }

    public boolean isCanUseCaid() {
        return canUseCaid;
    }

    public boolean isCanUseAndroid() {
        return canUseAndroid;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public int getShakeGrade() {
        return shakeGrade;
    }

    public int getInteractionTypes() {
        return interactionTypes;
    }

    public String getStatisticMainDomain() {
        return statisticMainDomain;
    }

    public String getStatisticTestDomain() {
        return statisticTestDomain;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setTestDomain(String testDomain) {
        this.testDomain = testDomain;
    }

    public void setMainDomain(String mainDomain) {
        this.mainDomain = mainDomain;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public void setCanUseIMEI(boolean canUseIMEI) {
        this.canUseIMEI = canUseIMEI;
    }

    public void setCanUseMac(boolean canUseMac) {
        this.canUseMac = canUseMac;
    }

    public void setCanUseCaid(boolean canUseCaid) {
        this.canUseCaid = canUseCaid;
    }

    public void setCanUseAndroid(boolean canUseAndroid) {
        this.canUseAndroid = canUseAndroid;
    }

    public void setCanUseLocation(boolean canUseLocation) {
        this.canUseLocation = canUseLocation;
    }

    public void setShakeGrade(int shakeGrade) {
        this.shakeGrade = shakeGrade;
    }

    public void setInteractionTypes(int interactionTypes) {
        this.interactionTypes = interactionTypes;
    }

    public void setStatisticMainDomain(String statisticMainDomain) {
        this.statisticMainDomain = statisticMainDomain;
    }

    public void setStatisticTestDomain(String statisticTestDomain) {
        this.statisticTestDomain = statisticTestDomain;
    }

    /**
     * Declared after the accessors, but Gson binds by field, so position doesn't matter. The list
     * stays null when checkInstallPackage is absent.
     */
    @SerializedName("checkInstallPackage")
    private List<String> checkInstallPackage;

    public List<String> getCheckInstallPackage() {
        return checkInstallPackage;
    }

    public void setCheckInstallPackage(List<String> checkInstallPackage) {
        this.checkInstallPackage = checkInstallPackage;
    }

}
