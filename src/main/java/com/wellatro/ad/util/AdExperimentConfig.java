/*
 * Keeps one process-wide set of ad, splash and floating-ad settings in public fields, backed by a
 * private SharedPreferences file named ad_config. Settings reach the fields by two paths:
 * loadAdSettings restores them from stored keys with defaults, while readAdConfig and
 * parseAbTestJson take server JSON, set the fields and write the same keys back so a later load
 * sees them. Several values, such as the cheetahfun settings, the ad switches and the view expose
 * time, live only in preferences and are read again on each getter call. The key a loader reads
 * must match the key its JSON reader writes, so renaming one side alone loses the setting.
 */
package com.wellatro.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Experiment config for splash, advertisement and so on.
 */
public final class AdExperimentConfig {
    // splash & Ad properties
    public boolean mbLoadProperties;
    /**
     * -1 marks a value not yet loaded; loadAllSplashSettings or readSplashConfig replaces it, and
     * the stored default is 250.
     */
    public int fetchTime = -1;
    public int waitingTime = -1;
    public int sessionTime = -1;
    public float pushProbability;
    public String pushBucket = "";
    /**
     * 7200 is also the default used when this is loaded from preferences or from push_splash JSON.
     */
    public int pushSessionTime = 7200;

    public int mAppstoreJumpToStore;

    public String mAppstoreBucket;

    /**
     * Matches the fallback in loadAdsConfig and readAdJson, so the rate is 0.35 whether or not
     * anything has been loaded.
     */
    public float endCardRate = 0.35f;
    /**
     * Filled lazily from preferences by getCutVideoBlackListOfChanel, or appended to by
     * readBlackListOfCutAdChannel.
     */
    public ArrayList<String> cutVideoBlackListOfChanel = new ArrayList<>();

    public String ttCodeId;
    public String ttContentBottomId;
    public String ttContentRelatedId;
    public String ttVideoInsertId;
    public String ttImmersiveId;
    public String ttRewardCodeIdForDZP;
    public String ttRewardCodeIdFor51;
    public String ttAppId;
    public String ttAppSecret;
    public String tencentAppId;
    public String tencentFeedId;
    public String tencentContentBottomId;
    public String tencentContentRelatedId;
    public String tencentImmersiveId;
    public String tencentImmerPostId;
    public String tencentMicrovideoPostId;
    public String tencentSplashId;
    public String zhongshiCodeId;
    public String tencentImmersiveNormalPostId;
    public String tencentContentFloatAdPostId;
    public String unifiedInterstitialAdId;

    public boolean ttEnable;
    public boolean tencentEnable;
    public boolean zhongshiEnable;
    public boolean canUseUmSdk;
    public int feedMaxHeight;
    public String ttApiOpenScreenPrice;
    public String ttOpenScreenPrice;
    public String ttApiFeedPrice;
    public String ttFeedPrice;
    public String ttApiCutScreenPrice;
    public String ttCutScreenPrice;
    public String ttFeedCodeOpenScreen;
    public String ttFeedCodeCutScreen;

    /**
     * Held in milliseconds, but stored in preferences and received in JSON as seconds; the
     * interval below is stored in minutes.
     */
    public long floatingWaitingTime = -1;          //ms
    public long floatingIntervalTime = -1;         //ms
    public long floatingDelayedTime = -1;         //ms
    public int floatingChannelCount = -1;
    public int floatingDayCount = -1;
    public int floatadHideOnFirst = 1;

    /**
     * Runs while ourInstance is built during class initialisation, so AdvertisementModule must
     * already return an application context before this class is first touched.
     */
    public final SharedPreferences preferences = AdvertisementModule.getApplicationContext()
            .getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    /**
     * Created eagerly, so every caller shares the same fields and preferences.
     */
    public static final AdExperimentConfig ourInstance = new AdExperimentConfig();

    public static AdExperimentConfig getInstance() {
        return ourInstance;
    }

    public int getFetchTime() {
        return fetchTime;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public int getSplashSessionTime() {
        return sessionTime;
    }

    /**
     * Clamps a negative probability to 0 and keeps the clamped value in the field, so later reads
     * see 0 too.
     */
    public float getPushProbability() {
        if (pushProbability < 0f) {
            pushProbability = 0f;
        }
        return pushProbability;
    }

    public String getPushBucket() {
        return pushBucket;
    }

    public int getPushSessionTime() {
        return pushSessionTime;
    }

    public void setEndCardRate(float rate) {
        endCardRate = rate;
    }

    public boolean getUmSdkEnable() {
        return canUseUmSdk;
    }

    /**
     * Restores splash, SDK and ad settings from preferences; it does not read any JSON.
     */
    public void loadAdSettings() {
        loadAllSplashSettings();
        loadSdkConfig();
        loadAdsConfig();
    }

    public final void loadAllSplashSettings() {
        fetchTime = preferences.getInt("fetch_time", 250);
        waitingTime = preferences.getInt("waiting_time", 1750);
        sessionTime = preferences.getInt("session_time", 7200);
        pushProbability = preferences.getFloat("push_splash_pb", 0f);
        // Defaults to null rather than an empty string, matching saveSplashProbability, which may
        // store a null bucket.
        pushBucket = preferences.getString("push_splash_bucket", null);
        pushSessionTime = preferences.getInt("push_splash_session_time", 7200);
        mAppstoreBucket = preferences.getString("app_store_bucket", "");
        mAppstoreJumpToStore = preferences.getInt("app_store_jump_to_store", 0);
        // Seconds become milliseconds: the default 45 gives 45000 ms.
        floatingWaitingTime = preferences.getInt("fw_wait_time", 45) * 1000L;
        // Minutes become milliseconds: the default 30 gives 30 * 60 * 1000 = 1,800,000 ms.
        floatingIntervalTime = preferences.getInt("fw_interval_time", 30) * 60 * 1000L;
        floatingChannelCount = preferences.getInt("fw_channel_count", 3);
        floatingDayCount = preferences.getInt("fw_day_count", 5);
        // The default 2 seconds gives 2000 ms.
        floatingDelayedTime = preferences.getInt("fw_delayed_time", 2) * 1000L;
        floatadHideOnFirst = preferences.getInt("floatad_hideOnFirst", 1);
        mbLoadProperties = true;
    }

    public final void loadSdkConfig() {
        // The key is ttt_enable, the same one readTTSdkConfig writes, so the flag survives a
        // restart.
        ttEnable = preferences.getBoolean("ttt_enable", false);
        ttCodeId = preferences.getString("tt_code_id", "");
        ttContentBottomId = preferences.getString("tt_content_bottom_id", "");
        ttContentRelatedId = preferences.getString("tt_content_related_id", "");
        ttVideoInsertId = preferences.getString("tt_video_insert_id", "");
        ttImmersiveId = preferences.getString("tt_immersive_id", "");
        ttRewardCodeIdForDZP = preferences.getString("tt_reward_code_id_dzp", "");
        ttRewardCodeIdFor51 = preferences.getString("tt_reward_code_id_51", "");
        ttAppId = preferences.getString("tt_app_id", "");
        ttAppSecret = preferences.getString("tt_app_secret", "");
        zhongshiEnable = preferences.getBoolean("zhongshi_enable", false);
        zhongshiCodeId = preferences.getString("zhongshi_code_id", "");
        canUseUmSdk = preferences.getBoolean("um_sdk_enable", false);

        tencentEnable = preferences.getBoolean("tx_enable", false);
        tencentAppId = preferences.getString("tx_app_id", "");
        tencentFeedId = preferences.getString("tx_feed_code", "");
        tencentContentBottomId = preferences.getString("tx_content_bottom_id", "");
        tencentContentRelatedId = preferences.getString("tx_content_related_id", "");
        tencentImmersiveId = preferences.getString("tx_immersive_id", "");
        tencentImmerPostId = preferences.getString("tx_immersive_post_id", "");
        tencentMicrovideoPostId = preferences.getString("tx_microvideo_post_id", "");
        tencentImmersiveNormalPostId = preferences.getString("tencent_sdk_immersive_normal_post_id", "");
        unifiedInterstitialAdId = preferences.getString("unifiedInterstitial_ad_post_id", "");
        tencentContentFloatAdPostId = preferences.getString("tencent_sdk_content_float_ad_post_id", "");
        tencentSplashId = preferences.getString("tx_splash_id", "");

        // The API prices default to "1000" and "200", while the current prices default to empty;
        // getTtOpenScreenPrice then falls back to the API value.
        ttApiOpenScreenPrice = preferences.getString("open_api_screen_price", "1000");
        ttOpenScreenPrice = preferences.getString("open_screen_price", "");
        ttApiFeedPrice = preferences.getString("feed_api_price", "200");
        ttFeedPrice = preferences.getString("feed_price", "");
        ttApiCutScreenPrice = preferences.getString("cut_screen_api_price", "1000");
        ttCutScreenPrice = preferences.getString("cut_screen_price", "");
        ttFeedCodeOpenScreen = preferences.getString("feed_code_open_screen", "");
        ttFeedCodeCutScreen = preferences.getString("feed_code_cut_screen", "");
        // Read from the key feed_feed_max_height, which readTTSdkConfig writes; 0 when nothing has
        // been stored.
        feedMaxHeight = preferences.getInt("feed_feed_max_height", 0);
    }

    public final void loadAdsConfig() {
        endCardRate = preferences.getFloat("endcard_rate", 0.35f);
    }

    /**
     * jsonObject must not be null, because readSplashConfig dereferences it directly. Each
     * sub-reader gets null when its section is absent and then keeps its earlier values. tt_config
     * is read twice: once for the TT fields and once for the app id and nested cheetahfun
     * settings.
     */
    public void readAdConfig(JSONObject jsonObject) {
        readSplashConfig(jsonObject);
        readTTSdkConfig(jsonObject.optJSONObject("tt_config"));
        readAdJson(jsonObject.optJSONObject("ads_config"));
        readBaoQuGameSdkConfig(jsonObject.optJSONObject("tt_config"));
        readTencentSdkConfig(jsonObject.optJSONObject("tx_config"));
        readBlackListOfCutAdChannel(jsonObject);
    }

    /**
     * Reads preferences only while the in-memory list is empty. If readBlackListOfCutAdChannel has
     * already added items, the stored copy is not consulted. If the stored text fails to parse,
     * the exception is swallowed and the list stays empty, so the next call tries again.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<String> getCutVideoBlackListOfChanel() {
        if (cutVideoBlackListOfChanel.isEmpty()) {
            String channelIdArrayString = preferences.getString("channel_id_black_list_key", "");
            try {
                ArrayList<String> arrayList = (ArrayList<String>) JsonUtil.fromJson(channelIdArrayString, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (arrayList != null) {
                    cutVideoBlackListOfChanel.addAll(arrayList);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return cutVideoBlackListOfChanel;
    }


    /**
     * Appends ids from spec_fromids to whatever the list already holds without clearing it first,
     * while the stored copy is replaced by the latest array as a whole.
     */
    public final void readBlackListOfCutAdChannel(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("spec_fromids")) {
            try {
                // If spec_fromids is present but is not an array, array is null; the exception
                // from array.length() is caught, and nothing is added or stored.
                JSONArray array = jsonObject.optJSONArray("spec_fromids");
                for (int i = 0; i < array.length(); i++) {
                    String id = array.optString(i);
                    cutVideoBlackListOfChanel.add(id);
                }
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("channel_id_black_list_key", array.toString());
                edit.apply();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Reads splash_config. The floating-ad values are applied and stored whatever their value, but
     * fetch and waiting times change only when both are positive, and session time only when it is
     * positive. For example, fetch_time 0 with waiting_time 1750 leaves both fields and stored
     * values as they were.
     */
    public void readSplashConfig(@NonNull JSONObject jsonObject) {
        JSONObject splashJson = jsonObject.optJSONObject("splash_config");
        if (splashJson != null) {
            final int tmpFetchTime = splashJson.optInt("fetch_time", 250);
            final int tmpWaitingTime = splashJson.optInt("waiting_time", 1750);
            final int tmpSessionTime = splashJson.optInt("session_time", 7200);
            // Written at once through its own editor, separately from the batch applied below.
            setViewExposeTime(splashJson.optInt("view_expose_time", 1));

            final int tmpFloatingWaitingTime = splashJson.optInt("fw_wait_time", 45);
            floatingWaitingTime = tmpFloatingWaitingTime * 1000L;
            final int tmpFloatingIntervalTime = splashJson.optInt("fw_interval_time", 30);
            floatingIntervalTime = tmpFloatingIntervalTime * 60 * 1000L;
            floatingChannelCount = splashJson.optInt("fw_channel_count", 3);
            floatingDayCount = splashJson.optInt("fw_day_count", 5);
            floatingDelayedTime = splashJson.optInt("fw_delayed_time", 2) * 1000L;
            floatadHideOnFirst = splashJson.optInt("floatad_hideOnFirst", 1);

            SharedPreferences.Editor editor = preferences.edit();
            // Both must be positive together, so a fetch time is never paired with a stale waiting
            // time from an earlier config.
            if (tmpFetchTime > 0 && tmpWaitingTime > 0) {
                editor.putInt("fetch_time", tmpFetchTime);
                editor.putInt("waiting_time", tmpWaitingTime);
                fetchTime = tmpFetchTime;
                waitingTime = tmpWaitingTime;
            }
            if (tmpSessionTime > 0) {
                editor.putInt("session_time", tmpSessionTime);
                sessionTime = tmpSessionTime;
            }
            editor.putInt("fw_wait_time", tmpFloatingWaitingTime);
            // Stores the raw minutes rather than the millisecond field, keeping the unit that
            // loadAllSplashSettings expects.
            editor.putInt("fw_interval_time", tmpFloatingIntervalTime);
            editor.putInt("fw_channel_count", floatingChannelCount);
            editor.putInt("fw_day_count", floatingDayCount);
            // Converts back to seconds: 2000 ms / 1000 = 2, the same unit that is read back.
            editor.putInt("fw_delayed_time", (int) (floatingDelayedTime / 1000L));
            editor.putInt("floatad_hideOnFirst", floatadHideOnFirst);
            editor.apply();
        }
    }

    /**
     * Handles only endcard_rate. A value that is not a number, such as "abc", throws from
     * parseFloat; the exception is logged, and both the field and the stored rate keep their
     * earlier values.
     */
    public void readAdJson(JSONObject adJson) {
        if (adJson == null) {
            return;
        }
        if (adJson.has("endcard_rate")) {
            try {
                endCardRate = Float.parseFloat(adJson.optString("endcard_rate", "0.35"));
                preferences.edit().putFloat("endcard_rate", endCardRate).apply();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * optString returns an empty string for a missing key, so an id absent from tt_config
     * overwrites the stored one with empty text. The enable flags are true only for the integer 1.
     * The current open-screen and feed prices are left alone; only the API prices change.
     */
    public void readTTSdkConfig(JSONObject config) {
        if (config == null) return;
        ttEnable = config.optInt("enable", 0) == 1;
        ttCodeId = config.optString("feed_code");
        ttContentBottomId = config.optString("feed_code4Page");
        ttContentRelatedId = config.optString("feed_code4PageRelated");
        ttVideoInsertId = config.optString("feed_code4PostVideo");
        ttImmersiveId = config.optString("feed_code4immersive");
        ttRewardCodeIdForDZP = config.optString("reward_code");
        ttRewardCodeIdFor51 = config.optString("ug_reward_code");
        ttAppId = config.optString("appid");
        ttAppSecret = config.optString("ads_app_secret");
        zhongshiEnable = config.optInt("zhongshi_enable", 0) == 1;
        zhongshiCodeId = config.optString("zhongshi_feed_code");
        canUseUmSdk = config.optInt("um_sdk_enable", 0) == 1;

        // The server's open_screen_price goes to the API field and is stored under
        // open_api_screen_price, while the preference key open_screen_price belongs to
        // saveCurrentTTSplashPrice.
        ttApiOpenScreenPrice = config.optString("open_screen_price");
        ttApiFeedPrice = config.optString("feed_price");
        ttApiCutScreenPrice = config.optString("cut_screen_price");
        ttFeedCodeOpenScreen = config.optString("feed_code_open_screen");
        ttFeedCodeCutScreen = config.optString("feed_code_cut_screen");
        // optInt gives 0 when feed_max_height is absent.
        feedMaxHeight = config.optInt("feed_max_height");

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ttt_enable", ttEnable);
        editor.putString("tt_code_id", ttCodeId);
        editor.putString("tt_content_bottom_id", ttContentBottomId);
        editor.putString("tt_content_related_id", ttContentRelatedId);
        editor.putString("tt_video_insert_id", ttVideoInsertId);
        editor.putString("tt_immersive_id", ttImmersiveId);
        editor.putString("tt_reward_code_id_dzp", ttRewardCodeIdForDZP);
        editor.putString("tt_reward_code_id_51", ttRewardCodeIdFor51);
        editor.putString("tt_app_id", ttAppId);
        editor.putString("tt_app_secret", ttAppSecret);
        editor.putBoolean("zhongshi_enable", zhongshiEnable);
        editor.putString("zhongshi_code_id", zhongshiCodeId);
        editor.putBoolean("um_sdk_enable", canUseUmSdk);

        editor.putString("open_api_screen_price", ttApiOpenScreenPrice);
        editor.putString("feed_api_price", ttApiFeedPrice);
        editor.putString("cut_screen_api_price", ttApiCutScreenPrice);
        editor.putString("feed_code_open_screen", ttFeedCodeOpenScreen);
        editor.putString("feed_code_cut_screen", ttFeedCodeCutScreen);
        editor.putInt("feed_feed_max_height", feedMaxHeight);

        editor.apply();
    }

    /**
     * Same pattern as readTTSdkConfig for tx_config: missing ids become empty strings, only 1
     * enables, and all values are stored in one apply.
     */
    public final void readTencentSdkConfig(JSONObject config) {
        if (config == null) return;
        tencentEnable = config.optInt("enable", 0) == 1;
        tencentAppId = config.optString("appid");
        tencentFeedId = config.optString("feed_code");
        tencentContentBottomId = config.optString("feed_code4Page");
        tencentContentRelatedId = config.optString("feed_code4PageRelated");
        tencentImmersiveId = config.optString("feed_code4immersive");
        tencentImmerPostId = config.optString("immersive_videopost");
        tencentMicrovideoPostId = config.optString("microvideo");
        tencentImmersiveNormalPostId = config.optString("immersive_normal_card");
        unifiedInterstitialAdId = config.optString("unifiedInterstitial_ad");
        tencentContentFloatAdPostId = config.optString("content_float_ad");
        tencentSplashId = config.optString("open_screen");
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tx_enable", tencentEnable);
        editor.putString("tx_app_id", tencentAppId);
        editor.putString("tx_feed_code", tencentFeedId);
        editor.putString("tx_content_bottom_id", tencentContentBottomId);
        editor.putString("tx_content_related_id", tencentContentRelatedId);
        editor.putString("tx_immersive_id", tencentImmersiveId);
        editor.putString("tx_immersive_post_id", tencentImmerPostId);
        editor.putString("tx_microvideo_post_id", tencentMicrovideoPostId);
        editor.putString("tencent_sdk_immersive_normal_post_id", tencentImmersiveNormalPostId);
        editor.putString("unifiedInterstitial_ad_post_id", unifiedInterstitialAdId);
        editor.putString("tencent_sdk_content_float_ad_post_id", tencentContentFloatAdPostId);
        editor.putString("tx_splash_id", tencentSplashId);
        editor.apply();
    }

    public String getTtCodeId() {
        return ttCodeId;
    }

    /**
     * 0 selects the DZP reward id, 1 selects the 51 reward id, and any other type yields null.
     */
    public String getTtRewardCodeId(int adType) {
        switch (adType) {
            case 0:
                return ttRewardCodeIdForDZP;
            case 1:
                return ttRewardCodeIdFor51;
            default:
                return null;
        }
    }

    public String getTtAppId() {
        return ttAppId;
    }

    /**
     * Prefers the current splash price when it parses to a positive number, then the API price,
     * and otherwise keeps 1000. For example, with "" and "1500" the result is 1500. With "0" and
     * an empty API price, price has already become 0 and is returned as 0. If the API price does
     * not parse, price keeps whatever the first step left.
     */
    public Long getTtOpenScreenPrice() {
        long price = 1000L;
        try {
            if (!TextUtils.isEmpty(ttOpenScreenPrice)) {
                price = Long.parseLong(ttOpenScreenPrice);
                if (price > 0) {
                    return price;
                }
            }
        } catch (Exception ignore) {
        }
        // fall back to the api value
        try {
            if (!TextUtils.isEmpty(ttApiOpenScreenPrice)) {
                price = Long.parseLong(ttApiOpenScreenPrice);
            }
        } catch (Exception ignore) {
        }
        return price;
    }

    /**
     * Returns 0 when the position id is empty or is not an integer.
     */
    public int getTtOpenScreenPositionId() {
        try {
            if (!TextUtils.isEmpty(ttFeedCodeOpenScreen)) {
                return Integer.parseInt(ttFeedCodeOpenScreen);
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    public int getFeedMaxHeight() {
        return feedMaxHeight;
    }

    public boolean isTtEnable() {
        return ttEnable;
    }

    public boolean isTencentEnable(){
        return tencentEnable;
    }

    public String getTencentAppId() {
        return tencentAppId;
    }

    public void checkTencentConfig() {
        // 腾讯广告的appid及开屏的id不能都为空，若有一个为空,则强制加载config
        if (android.text.TextUtils.isEmpty(tencentAppId) || android.text.TextUtils.isEmpty(tencentSplashId)){
            // Reloads every SDK field from preferences, not only the Tencent ones, so any
            // in-memory TT values not yet stored are replaced as well.
            loadSdkConfig();
        }
    }

    public String getTencentFeedId() {
        return tencentFeedId;
    }

    public String getTencentContentBottomId() {
        return tencentContentBottomId;
    }

    public String getTencentContentRelatedId() {
        return tencentContentRelatedId;
    }

    public String getTencentImmersiveId() {
        return tencentImmersiveId;
    }

    public String getTencentImmerPostId() {
        return tencentImmerPostId;
    }

    public String getTencentMicrovideoPostId() {
        return tencentMicrovideoPostId;
    }

    public String getTencentImmersiveNormalPostId() {
        return tencentImmersiveNormalPostId;
    }

    public String getTencentUnifiedInterstitialAdPostId() {
        return unifiedInterstitialAdId;
    }

    public String getTencentContentFloatAdPostId() {
        return tencentContentFloatAdPostId;
    }

    public String getTencentSplashId() {
        return tencentSplashId;
    }

    /**
     * Stores the top-level appid of tt_config under the preference key appid, separate from the
     * ttAppId field. When cheetahfun_config is absent, only appid is written and any earlier
     * cheetahfun values stay stored.
     */
    public void readBaoQuGameSdkConfig(JSONObject config) {
        if (config == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("appid", config.optString("appid"));
        // Reassigns the parameter, so everything below reads the nested object.
        config = config.optJSONObject("cheetahfun_config");
        if (config == null) {
            editor.apply();
            return;
        }
        editor.putString("cheetahfun_sdkid", config.optString("cheetahfun_sdkid"));
        editor.putString("cheetahfun_host", config.optString("cheetahfun_host"));
        editor.putString("cheetahfun_feed_code", config.optString("cheetahfun_feed_code"));
        editor.putString("cheetahfun_banner_code", config.optString("cheetahfun_banner_code"));
        editor.putString("cheetahfun_reward_code", config.optString("cheetahfun_reward_code"));
        // The nested enable flag is stored as true only when it equals 1.
        editor.putBoolean("cheetahfun_enable", config.optInt("enable", 0) == 1);
        editor.apply();
    }

    /**
     * Reads preferences on each call; no field caches these values.
     */
    public String getAppID() {
        return preferences.getString("appid", "");
    }

    public String getCheetahfunSdkId() {
        return preferences.getString("cheetahfun_sdkid", "");
    }

    public String getCheetahfunHost() {
        return preferences.getString("cheetahfun_host", "");
    }

    public String getCheetahfunFeedCode() {
        return preferences.getString("cheetahfun_feed_code", "");
    }

    public String getCheetahfunBannerCode() {
        return preferences.getString("cheetahfun_banner_code", "");
    }

    public String getCheetahfunRewardCode() {
        return preferences.getString("cheetahfun_reward_code", "");
    }

    public boolean isCheetahfunEnable() {
        return preferences.getBoolean("cheetahfun_enable", false);
    }

    /**
     * Sets the fields and the stored keys together. A null bucket passed to putString removes the
     * key, so a later load returns its null default.
     */
    public void saveSplashProbability(float pb, String bucket, int sessionTime) {
        SharedPreferences.Editor editor = preferences.edit();
        pushProbability = pb;
        pushBucket = bucket;
        pushSessionTime = sessionTime;
        editor.putFloat("push_splash_pb", pb);
        editor.putString("push_splash_bucket", bucket);
        editor.putInt("push_splash_session_time", sessionTime);
        editor.apply();
    }

    /**
     * When app_store is absent, nothing changes. When it is present, a missing bucket becomes ""
     * and a missing jump_store becomes 0.
     */
    public void saveAppStoreBucket(@NonNull JSONObject json) {
        JSONObject object = json.optJSONObject("app_store");
        if (object != null) {
            mAppstoreBucket = object.optString("bucket");
            mAppstoreJumpToStore = object.optInt("jump_store");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("app_store_bucket", mAppstoreBucket);
            editor.putInt("app_store_jump_to_store", mAppstoreJumpToStore);
            editor.apply();
        }
    }

    public void setHomePopAdEnabled(boolean isEnabled) {
        // Stored as 1 or 0; the matching getter treats a missing key as enabled.
        preferences.edit().putInt("home_pop_ad", isEnabled ? 1 : 0).apply();
    }

    public void setPull2RefreshAdEnabled(boolean isEnabled) {
        preferences.edit().putInt("pull_refresh_ad", isEnabled ? 1 : 0).apply();
    }

    public void setBlossomsAdEnabled(boolean isEnabled) {
        preferences.edit().putInt("blossom_ad", isEnabled ? 1 : 0).apply();
    }

    public void setNewUiTheme(int theme) {
        // Stored only; useNewUiTheme does not read it.
        preferences.edit().putInt("new_ui_theme", theme).apply();
    }

    public boolean isHomePopAdEnabled() {
        // A switch is on unless 0 (or any value other than 1) has been stored.
        return preferences.getInt("home_pop_ad", 1) == 1;
    }

    public boolean isPull2RefreshAdEnabled() {
        return preferences.getInt("pull_refresh_ad", 1) == 1;
    }

    public boolean isBlossomsAdEnabled() {
        return preferences.getInt("blossom_ad", 1) == 1;
    }

    public final void setViewExposeTime(int viewExposeTime) {
        preferences.edit().putInt("view_expose_time", viewExposeTime).apply();
    }

    /**
     * 1 when nothing has been stored.
     */
    public int getViewExposeTime() {
        return preferences.getInt("view_expose_time", 1);
    }

    public static boolean useNewUiTheme() {
        // Returns true whatever new_ui_theme holds.
        return true;
    }

    public long getFloatingWaitingTime() {
        return floatingWaitingTime;
    }

    public long getFloatingIntervalTime() {
        return floatingIntervalTime;
    }

    public long getFloatingDelayedTime() {
        return floatingDelayedTime;
    }

    public int getFloatingChannelCount() {
        return floatingChannelCount;
    }

    public int getFloatingDayCount() {
        return floatingDayCount;
    }

    public boolean getFloatadHideOnFirst() {
        // Only the value 1 counts as true.
        return floatadHideOnFirst == 1;
    }

    /**
     * Each ad switch is disabled only by an explicit 0: {"homePopAd":{"homePopAdEnable":0}} turns
     * it off, while an absent section or an absent field leaves it on. NEWUITEST_NOV without a ui
     * field stores 0.
     */
    public void parseAbTestJson(@NonNull JSONObject json) {
        JSONObject homePop = json.optJSONObject("homePopAd");
        setHomePopAdEnabled(homePop == null || homePop.optInt("homePopAdEnable", 1) != 0);
        JSONObject pullToRefresh = json.optJSONObject("pulltorefreshAd");
        setPull2RefreshAdEnabled(pullToRefresh == null || pullToRefresh.optInt("pulltorefreshAdEnable", 1) != 0);
        JSONObject blossoms = json.optJSONObject("blossomAd");
        setBlossomsAdEnabled(blossoms == null || blossoms.optInt("blossomAdEnable", 1) != 0);
        JSONObject newUi = json.optJSONObject("NEWUITEST_NOV");
        setNewUiTheme(newUi != null ? newUi.optInt("ui") : 0);

        // push insert splash
        JSONObject obj = json.optJSONObject("push_splash");
        if (obj != null) {
            // optDouble is narrowed to float; a missing bucket gives null and a missing session
            // time gives 7200.
            saveSplashProbability((float) obj.optDouble("pb", 0), obj.optString("bucket", null), obj.optInt("session_time", 7200));
        } else { // reset if not in experiment
            // The reset stores a session time of 0, not the 7200 default.
            saveSplashProbability(0f, null, 0);
        }

        // Unlike push_splash, an absent app_store section keeps the earlier bucket rather than
        // resetting it.
        saveAppStoreBucket(json);

        JSONObject narrowLayout = json.optJSONObject("Related_narrow_layout");
        // The narrow layout defaults to on (1) both when the section is absent and when the field
        // is absent.
        setUseNarrowLayout(narrowLayout != null ? narrowLayout.optInt("narrowlayout", 1) : 1);
    }

    public final void setUseNarrowLayout(int use) {
        preferences.edit().putInt("narrowlayout", use).apply();
    }

    public boolean useNarrowLayout() {
        return preferences.getInt("narrowlayout", 1) == 1;
    }

    public void saveProfileInfo(JSONArray profileInfo) {
        // A null array is stored as the text null, which does not parse as an array, so
        // supportDownloadManager then returns false.
        preferences.edit().putString("profile_info", String.valueOf(profileInfo)).apply();
    }

    /**
     * Returns true as soon as any stored profile entry has type download_manager; empty or
     * unparsable data gives false.
     */
    public boolean supportDownloadManager() {
        String info = preferences.getString("profile_info", null);
        try {
            if (!android.text.TextUtils.isEmpty(info)) {
                JSONArray arr = new JSONArray(info);
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject object = arr.optJSONObject(i);
                    if (android.text.TextUtils.equals("download_manager", object.optString("type"))) {
                        return true;
                    }
                }
            }
        } catch (JSONException ignore) {
            LogUtils.printStackTrace(ignore);
        }
        return false;
    }

    public void saveCurrentTTSplashPrice(String ecpm) {
        // Saved under open_screen_price, which loadSdkConfig reads back into this field;
        // getTtOpenScreenPrice prefers it when it is positive.
        ttOpenScreenPrice = ecpm;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("open_screen_price", ttOpenScreenPrice);
        editor.apply();
    }

    public void saveCurrentTTFeedPrice(String ecpm) {
        // Saved under feed_price, which loadSdkConfig reads back into ttFeedPrice.
        ttFeedPrice = ecpm;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("feed_price", ttFeedPrice);
        editor.apply();
    }

    public boolean isChannelInBlackList(String channelId) {
        // Goes through the getter so the stored list is loaded first when the in-memory list is
        // empty.
        return getCutVideoBlackListOfChanel().contains(channelId);
    }
}
