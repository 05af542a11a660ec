/*
 * Holds the mediation config for the process. fetchConfig posts the app id, os and SDK version to
 * configUrl, and FetchConfigCallBack hands the unsigned reply to parseConfig. parseConfig reads
 * app_config into AppConfig objects indexed by adplatform_id. It reads ad_source_config into
 * AdSourceConfig objects indexed by slot_id, each with its SlotConfig list, and finally replaces
 * mediationConfig. setConfigUrl must run before fetchConfig, and the shared instance comes from
 * getInstance.
 */
package com.synovan.config;

import android.util.Log;

import com.synovan.sdkutils.AesUtils;
import com.synovan.sdkutils.AppHttpClient;
import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 媒体广告配置管理器（单例）
 * <p>负责解析配置、维护各广告位/平台配置的索引。</p>
 */
public final class MediationConfigManager {

    private static final String TAG = "MediationConfigManager";

    public static MediationConfigManager instance;

    /** 竞价超时（毫秒），默认3000 */
    public long biddingTimeoutMs = 3000;

    /** The config request's address, the configUrl of ZennovikGroupAdConfig (set by initSDK). */
    public String configUrl;

    /** 解析得到的媒体配置 */
    public MediationConfig mediationConfig;
    /** slot_id 到广告单元配置的索引，用于快速查找 */
    public final HashMap<String, AdSourceConfig> slotConfigIndex = new HashMap<>();

    /** adplatform_id 到应用配置的索引 */
    public final HashMap<String, AppConfig> appConfigIndex = new HashMap<>();

    /** 获取单例 */
    public static MediationConfigManager getInstance() {
        if (instance == null) {
            synchronized (MediationConfigManager.class) {
                // The second null check inside the lock covers two threads that both saw null
                // outside it: only the first one in creates the manager.
                if (instance == null) {
                    instance = new MediationConfigManager();
                }
            }
        }
        return instance;
    }

    /** 解析接口返回的 JSON 并更新本地配置与索引 */
    void parseConfig(String jsonStr) throws JSONException {

        // A malformed string throws JSONException here, and FetchConfigCallBack turns that into
        // onFail.
        JSONObject root = new JSONObject(jsonStr);
        String eventTracker = root.optString("event_tracker", "");
        // These root-level values act only as defaults for each ad_source_config entry below.
        int pulseWaveStrategy = root.optInt("wf_concurrent_strategy", 1);
        int pulseWaveNum = root.optInt("wf_concurrent_num", 1);
        long requestTimeout = root.optLong("request_timeout", 3000);

        ArrayList<AppConfig> appList = new ArrayList<>();
        JSONArray appConfigArr = root.optJSONArray("app_config");
        if (appConfigArr != null) {
            for (int i = 0; i < appConfigArr.length(); i++) {
                // getJSONObject throws if an element is not an object, which ends the parse.
                // AppConfigs already put into appConfigIndex stay there.
                JSONObject obj = appConfigArr.getJSONObject(i);
                AppConfig app = new AppConfig(
                        obj.optString("adplatform_id"),
                        obj.optString("app_id"),
                        obj.optString("app_key"));
                String appName = obj.optString("app_name");
                String userId = obj.optString("user_id");
                int debug = obj.optInt("debug", 0);
                appList.add(app);
                // Keyed by adplatform_id, so two entries with the same id leave only the later one
                // in the index while both stay in appList. A missing id gives the key "".
                appConfigIndex.put(app.adPlatformId, app);
            }
        }

        ArrayList<AdSourceConfig> sourceList = new ArrayList<>();
        JSONArray sourceArr = root.optJSONArray("ad_source_config");
        if (sourceArr != null) {
            for (int i = 0; i < sourceArr.length(); i++) {
                JSONObject obj = sourceArr.getJSONObject(i);
                String slotId = obj.optString("slot_id");
                int tradeMode = obj.optInt("trade_mode", 1);
                double priceDiscountMax = obj.optDouble("price_discount_max", 1.0);
                // A value in the entry wins; otherwise the root value applies. With root
                // request_timeout 5000 and an entry without one, the entry gets 5000; with neither
                // present it gets 3000.
                int pulseWaveStrategyOld = obj.optInt("wf_concurrent_strategy", pulseWaveStrategy);
                int pulseWaveNumOld = obj.optInt("wf_concurrent_num", pulseWaveNum);
                long requestTimeOut = obj.optLong("request_timeout", requestTimeout);
                ArrayList<SlotConfig> slotList = new ArrayList<>();
                JSONArray slotArr = obj.optJSONArray("slot_config");
                if (slotArr != null) {
                    for (int j = 0; j < slotArr.length(); j++) {
                        JSONObject sc = slotArr.getJSONObject(j);
                        SlotConfig slot = new SlotConfig();
                        // A missing ad_source_id gives 0.
                        slot.adSourceId = sc.optLong("ad_source_id", 0);
                        slot.adPlatformId = sc.optString("adplatform_id");
                        // tag_id is preferred, then tagId, then "". {"tagId":"x"} gives "x", and
                        // {"tag_id":"y","tagId":"x"} gives "y".
                        slot.tagId = sc.optString("tag_id", sc.optString("tagId", ""));

                        // 解析 additionalParams
                        Object additionalParams = sc.opt("additional_params");
                        HashMap<String, String> paramsMap = new HashMap<>();
                        // An object or an array of objects is accepted; any other type leaves the
                        // map empty. In the array form later objects overwrite earlier keys, so
                        // [{"k":"1"},{"k":"2"}] gives k = "2".
                        if (additionalParams != null) {
                            try {
                                // 情况1：JSON对象
                                if (additionalParams instanceof JSONObject) {
                                    JSONObject paramsObj = (JSONObject) additionalParams;
                                    JSONArray names = paramsObj.names();
                                    if (names != null) {
                                        for (int k = 0; k < names.length(); k++) {
                                            String key = names.getString(k);
                                            // optString turns non-string values into their text,
                                            // so 5 becomes "5".
                                            String value = paramsObj.optString(key);
                                            paramsMap.put(key, value);
                                        }
                                    }
                                }
                                // 情况2：JSON数组，元素为JSON对象
                                else if (additionalParams instanceof JSONArray) {
                                    JSONArray paramsArray = (JSONArray) additionalParams;
                                    for (int a = 0; a < paramsArray.length(); a++) {
                                        JSONObject paramObj = paramsArray.optJSONObject(a);
                                        if (paramObj != null) {
                                            // 每个对象可能包含多个键值对
                                            JSONArray names = paramObj.names();
                                            if (names != null) {
                                                for (int k = 0; k < names.length(); k++) {
                                                    String key = names.getString(k);
                                                    String value = paramObj.optString(key);
                                                    paramsMap.put(key, value);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A failure here is only logged, and the slot is still added
                                // below.
                                ZennovikGroupMobiLogUtil.d(TAG, "parseAdditionalParams error " + Log.getStackTraceString(e));
                            }
                        }
                        int biddingMode = sc.optInt("bidding_mode", 1);
                        // Defaults when a key is absent: discount 1.0, discount max 0.0, bid price
                        // 0.0.
                        slot.priceDiscount = sc.optDouble("price_discount", 1.0);
                        slot.priceDiscountMax = sc.optDouble("price_discount_max", 0.0);
                        slot.bidPrice = sc.optDouble("bid_price", 0.0);
                        slotList.add(slot);
                    }
                }
                AdSourceConfig configValue = new AdSourceConfig(pulseWaveStrategyOld, pulseWaveNumOld, requestTimeOut, slotList);
                sourceList.add(configValue);
                // Keyed by slot_id. A missing slot_id gives the key "", and a repeated one keeps
                // the last entry.
                slotConfigIndex.put(slotId, configValue);
            }
        }
        // Set only after both indexes are filled, so getMediationConfig keeps returning the
        // previous config until a parse finishes without throwing.
        mediationConfig = new MediationConfig(appList);
        // Counts ad_source_config entries and app_config entries from this response.
        ZennovikGroupMobiLogUtil.d(TAG, "parseConfig: 解析完成，广告位数量=" + sourceList.size()
                + "，平台数量=" + appList.size());
    }

    public MediationConfig getMediationConfig() {
        return mediationConfig;
    }

    public void setBiddingTimeoutMs(long biddingTimeoutMs) {
        this.biddingTimeoutMs = biddingTimeoutMs;
    }

    /**
     * Must be called before fetchConfig, which posts to configUrl as stored.
     */
    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
    }

    /**
     * Requests the mediation config. The body is signed like the billing reports; FetchConfigCallBack
     * unsigns and parses the answer.
     */
    public void fetchConfig(String appId, String os, String sdkVersion, final FetchCallback callback) {
        final String body;
        try {
            JSONObject json = new JSONObject();
            json.put("app_id", appId);
            json.put("os", os);
            json.put("sdk_version", sdkVersion);
            body = json.toString();
        } catch (JSONException e) {
            // If the body cannot be built, the callback gets the failure and no request is sent.
            if (callback != null) callback.onFail(e.getMessage());
            return;
        }
        ZennovikGroupMobiLogUtil.d(TAG, "fetchConfig: " + configUrl + " body=" + body);
        // Signed in the same way as the billing reports. The answer arrives through
        // FetchConfigCallBack, which calls parseConfig on this instance and then the caller's
        // callback.
        AppHttpClient.sendPost(configUrl, AesUtils.sign(body), new FetchConfigCallBack(this, callback));
    }

    /** 拉取配置回调 */
    public interface FetchCallback {
        /**
         * Called after parseConfig has finished without throwing.
         */
        void onSuccess();
        /**
         * Receives either the network error text or a parse failure message.
         */
        void onFail(String error);
    }
}
