/*
 * Holds one process-wide set of ad settings, backed by the private "ad_config" SharedPreferences
 * file. The parse methods take server JSON, copy values into the public fields and write them to
 * prefs with apply(). The load methods copy stored values back into the fields, so a fresh process
 * should call loadAllConfig before reading fields that would otherwise keep initial values such as
 * -1. Some settings live only in prefs and are read on each getter call: the ad switches, view
 * expose time, narrow layout, the cheetahfun_ keys and appid. The price getters combine a stored
 * price with a server fallback.
 */
package unnamed;

import com.wellatro.ad.util.SplashScreenDbUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.JsonUtil;

public final class AppConfig3 {
    /**
     * This is built during class initialization, so AdSplashManager.getAppContext() must already
     * return a usable context the first time this class is touched.
     */
    public static final AppConfig3 INSTANCE = new AppConfig3();
    public final SharedPreferences prefs;
    
    /**
     * These three stay -1 until loadSplashConfig or parseSplashConfig assigns them.
     */
    public int fetchTime = -1;
    public int waitingTime = -1;
    public int sessionTime = -1;
    public float pushSplashPb = 0f;
    public String pushSplashBucket = "";
    /**
     * The initial 7200 matches the stored-value default in loadSplashConfig and the JSON default
     * in parseSwitchJson.
     */
    public int pushSplashSessionTime = 2 * 3600;
    /**
     * The float-ad times are held in milliseconds, while prefs keep the raw server seconds (wait,
     * delayed) or minutes (interval); both the load path and the parse path do the multiplication.
     */
    public long floatAdWaitTime = -1;
    public long floatAdIntervalTime = -1;
    public long floatAdDelayedTime = -1;
    /**
     * 0.35 is also the fallback used by loadEndcardRate and parseEndcardRate.
     */
    public float endcardRate = 0.35f;
    public int floatAdChannelCount = -1;
    public int floatAdDayCount = -1;
    public int floatAdHideOnFirst = 1;
    /**
     * getChannelBlacklist fills this lazily from prefs, and parseChannelBlacklist appends to it;
     * getChannelBlacklist hands this same list object to callers.
     */
    public ArrayList<String> channelBlackList = new ArrayList<>();
    public String ttCodeId;
    public String ttContentBottomId;
    public String ttContentRelatedId;
    public String ttVideoInsertId;
    public String ttImmersiveId;
    public String ttRewardCodeDzp;
    public String ttRewardCode51;
    public String ttAppId;
    public String ttAppSecret;
    public boolean tttEnable;
    public boolean zhongshiEnable;
    public String zhongshiCodeId;
    public boolean txEnable;
    public String txAppId;
    public String txFeedCode;
    public String txContentBottomId;
    public String txContentRelatedId;
    public String txImmersiveId;
    public String txImmersivePostId;
    public String txMicrovideoPostId;
    public String tencentImmersiveNormalPostId;
    public boolean umSdkEnable;
    public String unifiedInterstitialPostId;
    public String tencentContentFloatPostId;
    public String txSplashId;
    public String openApiScreenPrice;
    public String openScreenPrice;
    public String feedApiPrice;
    public String feedPrice;
    public String cutScreenApiPrice;
    public String cutScreenPrice;
    public String feedCodeOpenScreen;
    public String feedCodeCutScreen;
    public int feedMaxHeight;
    /**
     * Set only at the end of loadSplashConfig; parseSplashConfig never touches it.
     */
    public boolean configLoaded;
    public String appStoreBucket;
    public int appStoreJumpToStore;

    public AppConfig3() {
        prefs = AdSplashManager.getAppContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static AppConfig3 getInstance() {
        return INSTANCE;
    }

    public String getTxImmersivePostId() {
        return txImmersivePostId;
    }

    public String getTxImmersiveId() {
        return txImmersiveId;
    }

    public String getTencentImmersiveNormalPostId() {
        return tencentImmersiveNormalPostId;
    }

    public static boolean isAlwaysEnabled() {
        return true;
    }

    public String getTxMicrovideoPostId() {
        return txMicrovideoPostId;
    }

    public String getTxSplashId() {
        return txSplashId;
    }

    public String getUnifiedInterstitialPostId() {
        return unifiedInterstitialPostId;
    }

    public String getTtAppId() {
        return ttAppId;
    }

    public String getTtCodeId() {
        return ttCodeId;
    }

    /**
     * Restores the splash and float-ad values saved by parseSplashConfig, parseSwitchJson and
     * parseAppStoreConfig; defaults apply to keys never written. Example: with no stored
     * fw_interval_time, floatAdIntervalTime becomes 30 * 60 * 1000 = 1,800,000 ms.
     */
    public final void loadSplashConfig() {
        fetchTime = prefs.getInt("fetch_time", 250);
        waitingTime = prefs.getInt("waiting_time", 1750);
        sessionTime = prefs.getInt("session_time", 2 * 3600);
        pushSplashPb = prefs.getFloat("push_splash_pb", 0f);
        // Unlike the other strings, this falls back to null, the same value parseSwitchJson stores
        // when push_splash is absent.
        pushSplashBucket = prefs.getString("push_splash_bucket", null);
        pushSplashSessionTime = prefs.getInt("push_splash_session_time", 2 * 3600);

        appStoreBucket = prefs.getString("app_store_bucket", "");
        appStoreJumpToStore = prefs.getInt("app_store_jump_to_store", 0);

        // Stored seconds become milliseconds: the default 45 gives 45,000 ms, and 1000L makes the
        // product a long.
        floatAdWaitTime = 1000L * prefs.getInt("fw_wait_time", 45);
        // Stored minutes become milliseconds: the int * 60 step runs in int arithmetic, then *
        // 1000L runs in long.
        floatAdIntervalTime = prefs.getInt("fw_interval_time", 30) * 60 * 1000L;
        floatAdChannelCount = prefs.getInt("fw_channel_count", 3);
        floatAdDayCount = prefs.getInt("fw_day_count", 5);
        floatAdDelayedTime = 1000L * prefs.getInt("fw_delayed_time", 2);
        floatAdHideOnFirst = prefs.getInt("floatad_hideOnFirst", 1);
        configLoaded = true;
    }

    /**
     * appid is written only by saveCheetahfunConfig and reads as an empty string until then.
     */
    public String getAppId() {
        return prefs.getString("appid", "");
    }

    /**
     * Restores the platform ids, switches and price strings written by parseTtConfig,
     * parseTxConfig and the price setters. The API price defaults "1000" and "200" apply only if
     * parseTtConfig has never stored a value; once it has, even an empty string is kept.
     */
    public final void loadPlatformConfig() {
        tttEnable = prefs.getBoolean("ttt_enable", false);
        ttCodeId = prefs.getString("tt_code_id", "");
        ttContentBottomId = prefs.getString("tt_content_bottom_id", "");
        ttContentRelatedId = prefs.getString("tt_content_related_id", "");
        ttVideoInsertId = prefs.getString("tt_video_insert_id", "");
        ttImmersiveId = prefs.getString("tt_immersive_id", "");
        ttRewardCodeDzp = prefs.getString("tt_reward_code_id_dzp", "");
        ttRewardCode51 = prefs.getString("tt_reward_code_id_51", "");
        ttAppId = prefs.getString("tt_app_id", "");
        ttAppSecret = prefs.getString("tt_app_secret", "");
        zhongshiEnable = prefs.getBoolean("zhongshi_enable", false);
        zhongshiCodeId = prefs.getString("zhongshi_code_id", "");

        umSdkEnable = prefs.getBoolean("um_sdk_enable", false);

        txEnable = prefs.getBoolean("tx_enable", false);
        txAppId = prefs.getString("tx_app_id", "");
        txFeedCode = prefs.getString("tx_feed_code", "");
        txContentBottomId = prefs.getString("tx_content_bottom_id", "");
        txContentRelatedId = prefs.getString("tx_content_related_id", "");
        txImmersiveId = prefs.getString("tx_immersive_id", "");
        txImmersivePostId = prefs.getString("tx_immersive_post_id", "");
        txMicrovideoPostId = prefs.getString("tx_microvideo_post_id", "");
        tencentImmersiveNormalPostId = prefs.getString("tencent_sdk_immersive_normal_post_id", "");
        unifiedInterstitialPostId = prefs.getString("unifiedInterstitial_ad_post_id", "");
        tencentContentFloatPostId = prefs.getString("tencent_sdk_content_float_ad_post_id", "");
        txSplashId = prefs.getString("tx_splash_id", "");

        // open_screen_price, feed_price and cut_screen_price come from the setters below, not from
        // parseTtConfig.
        openApiScreenPrice = prefs.getString("open_api_screen_price", "1000");
        openScreenPrice = prefs.getString("open_screen_price", "");
        feedApiPrice = prefs.getString("feed_api_price", "200");
        feedPrice = prefs.getString("feed_price", "");
        cutScreenApiPrice = prefs.getString("cut_screen_api_price", "1000");
        cutScreenPrice = prefs.getString("cut_screen_price", "");
        feedCodeOpenScreen = prefs.getString("feed_code_open_screen", "");
        feedCodeCutScreen = prefs.getString("feed_code_cut_screen", "");
        // This key must stay identical to the one parseTtConfig writes.
        feedMaxHeight = prefs.getInt("feed_feed_max_height", 0);
    }

    public final void loadEndcardRate() {
        endcardRate = prefs.getFloat("endcard_rate", 0.35f);
    }

    /**
     * The order of the three loaders does not matter, since they assign disjoint sets of fields.
     */
    public void loadAllConfig() {
        loadSplashConfig();
        loadPlatformConfig();
        loadEndcardRate();
    }

    /**
     * Whenever the tx app id or the tx splash id is null or empty, this re-reads every platform
     * field, including the tt_ ones and the prices, overwriting them with whatever prefs hold.
     */
    public void reloadIfIncomplete() {
        if (TextUtils.isEmpty(txAppId) || TextUtils.isEmpty(txSplashId)) {
            loadPlatformConfig();
        }
    }

    /**
     * Each ad switch stays on unless its block is present and its flag is exactly 0, so a missing
     * block, a missing flag or a flag of 2 all store enabled. Results go straight to prefs, not to
     * fields, and the is...Enabled getters read them back.
     */
    public void parseSwitchJson(@NonNull JSONObject jsonObject) {
        JSONObject homePopAd = jsonObject.optJSONObject("homePopAd");
        setHomePopAdEnabled(homePopAd == null || homePopAd.optInt("homePopAdEnable", 1) != 0);

        JSONObject pulltorefreshAd = jsonObject.optJSONObject("pulltorefreshAd");
        setPullRefreshAdEnabled(pulltorefreshAd == null || pulltorefreshAd.optInt("pulltorefreshAdEnable", 1) != 0);

        JSONObject blossomAd = jsonObject.optJSONObject("blossomAd");
        setBlossomAdEnabled(blossomAd == null || blossomAd.optInt("blossomAdEnable", 1) != 0);

        JSONObject newuitestNov = jsonObject.optJSONObject("NEWUITEST_NOV");
        // A missing NEWUITEST_NOV block and a missing ui key both store theme 0.
        setNewUiTheme(newuitestNov == null ? 0 : newuitestNov.optInt("ui"));

        JSONObject push_splash = jsonObject.optJSONObject("push_splash");
        // When push_splash is present, a missing session_time gives 7200. When the block is
        // absent, 0 is stored as the session time and null as the bucket, so the two cases differ.
        if (push_splash != null) {
            double pb = push_splash.optDouble("pb", 0);
            // The null fallback makes a missing bucket null rather than an empty string.
            String bucket = push_splash.optString("bucket", null);
            int sessionTime = push_splash.optInt("session_time", 2 * 3600);
            setPushSplashConfig((float) pb, bucket, sessionTime);
        } else {
            setPushSplashConfig(0f, null, 0);
        }

        parseAppStoreConfig(jsonObject);

        JSONObject relatedJson = jsonObject.optJSONObject("Related_narrow_layout");
        // Narrow layout is stored as 1 when either the block or its key is missing.
        setNarrowLayout(relatedJson == null ? 1 : relatedJson.optInt("narrowlayout", 1));
    }

    /**
     * Runs each section parser against the same server object. tt_config feeds both parseTtConfig
     * and saveCheetahfunConfig, the endcard rate comes from ads_config, and the channel blacklist
     * reads spec_fromids from the top level. A parser whose block is missing returns early,
     * leaving that section's fields and prefs untouched.
     */
    public void parseAllConfig(JSONObject content) {
        parseSplashConfig(content);
        parseTtConfig(content.optJSONObject("tt_config"));
        parseEndcardRate(content.optJSONObject("ads_config"));
        saveCheetahfunConfig(content.optJSONObject("tt_config"));
        parseTxConfig(content.optJSONObject("tx_config"));
        parseChannelBlacklist(content);
    }

    /**
     * Only a present endcard_rate key changes anything. optString turns a numeric 0.5 into "0.5",
     * which parses back to 0.5f. A non-numeric value throws inside parseFloat before the field is
     * assigned, so both the field and prefs keep the old rate.
     */
    public void parseEndcardRate(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (!jsonObject.has("endcard_rate")) return;
        try {
            endcardRate = Float.parseFloat(jsonObject.optString("endcard_rate", "0.35"));
            prefs.edit().putFloat("endcard_rate", endcardRate).apply();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Changes only the in-memory rate; prefs are not written, so the next loadEndcardRate restores
     * the stored value.
     */
    public void setEndcardRate(float endcardRate) {
        this.endcardRate = endcardRate;
    }

    /**
     * The appid edit is committed only by the apply() at the end, so when cheetahfun_config is
     * missing, no prefs change from this method is written.
     */
    public void saveCheetahfunConfig(JSONObject jsonObject) {
        if (jsonObject == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("appid", jsonObject.optString("appid"));
        JSONObject cheetahfunConfig = jsonObject.optJSONObject("cheetahfun_config");
        if (cheetahfunConfig == null) return;
        editor.putString("cheetahfun_sdkid", cheetahfunConfig.optString("cheetahfun_sdkid"));
        editor.putString("cheetahfun_host", cheetahfunConfig.optString("cheetahfun_host"));
        editor.putString("cheetahfun_feed_code", cheetahfunConfig.optString("cheetahfun_feed_code"));
        editor.putString("cheetahfun_banner_code", cheetahfunConfig.optString("cheetahfun_banner_code"));
        editor.putString("cheetahfun_reward_code", cheetahfunConfig.optString("cheetahfun_reward_code"));

        // Stored as a boolean that is true only when enable is exactly 1; isCheetahfunEnabled
        // reads it back with false as its default.
        editor.putBoolean("cheetahfun_enable", cheetahfunConfig.optInt("enable", 0) == 1);
        editor.apply();
    }

    /**
     * Reads prefs only while the in-memory list is empty, so an empty or unreadable stored list is
     * read again on every call. Any exception from parsing is swallowed, and a null result adds
     * nothing. The returned list is the shared field itself, so a caller that modifies it changes
     * it for every other caller.
     */
    public ArrayList<String> getChannelBlacklist() {
        if (channelBlackList.isEmpty()) {
            String json = prefs.getString("channel_id_black_list_key", "");
            try {
                ArrayList<String> list = (ArrayList<String>) JsonUtil.fromJson(json, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list != null) {
                    channelBlackList.addAll(list);
                }
            } catch (Exception ignored) {
            }
        }
        return channelBlackList;
    }

    /**
     * ArrayList.contains matches by equals, so an id must match exactly, including letter case.
     */
    public boolean isChannelBlacklisted(String channelId) {
        return getChannelBlacklist().contains(channelId);
    }

    public String getCheetahfunSdkId() {
        return prefs.getString("cheetahfun_sdkid", "");
    }

    public String getCheetahfunHost() {
        return prefs.getString("cheetahfun_host", "");
    }

    public String getCheetahfunFeedCode() {
        return prefs.getString("cheetahfun_feed_code", "");
    }

    public String getCheetahfunBannerCode() {
        return prefs.getString("cheetahfun_banner_code", "");
    }

    public String getCheetahfunRewardCode() {
        return prefs.getString("cheetahfun_reward_code", "");
    }

    /**
     * Appends every spec_fromids entry to the in-memory list without clearing it first, then
     * replaces the stored JSON text with this array alone, so a later process that loads from
     * prefs sees only the latest array. If spec_fromids is not an array, optJSONArray returns
     * null, and the resulting exception is swallowed before anything is stored.
     */
    public final void parseChannelBlacklist(JSONObject jsonObject) {
        if (jsonObject == null) return;
        if (!jsonObject.has("spec_fromids")) return;
        try {
            JSONArray idsJsonArray = jsonObject.optJSONArray("spec_fromids");
            for (int i = 0; i < idsJsonArray.length(); i++) {
                String id = idsJsonArray.optString(i);
                channelBlackList.add(id);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("channel_id_black_list_key", idsJsonArray.toString());
            editor.apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Whenever the block exists, the float-ad fields are overwritten from it, with defaults for
     * missing keys. Fetch, waiting and session times change only when the server gives positive
     * values, and fetch and waiting time are accepted or rejected as a pair. Example: fetch_time 0
     * with waiting_time 2000 keeps both old values.
     */
    public void parseSplashConfig(@NonNull JSONObject content) {
        JSONObject splashConfigJson = content.optJSONObject("splash_config");
        if (splashConfigJson == null) {
            return;
        } else {
            String tag = SplashScreenDbUtil.TAG;
            splashConfigJson.toString();
        }
        int fetchTime = splashConfigJson.optInt("fetch_time", 250);
        int waitingTime = splashConfigJson.optInt("waiting_time", 1750);
        int sessionTime = splashConfigJson.optInt("session_time", 7200);
        int viewExposeTime = splashConfigJson.optInt("view_expose_time", 1);
        // Here the fields get milliseconds, but the editor below stores the raw server seconds and
        // minutes, so loadSplashConfig can apply the same conversion again.
        floatAdWaitTime = 1000L * splashConfigJson.optInt("fw_wait_time", 45);
        floatAdIntervalTime = splashConfigJson.optInt("fw_interval_time", 30) * 60 * 1000L;
        floatAdChannelCount = splashConfigJson.optInt("fw_channel_count", 3);
        floatAdDayCount = splashConfigJson.optInt("fw_day_count", 5);
        floatAdDelayedTime = 1000L * splashConfigJson.optInt("fw_delayed_time", 2);
        floatAdHideOnFirst = splashConfigJson.optInt("floatad_hideOnFirst", 1);

        SharedPreferences.Editor editor = prefs.edit();
        if (fetchTime > 0 && waitingTime > 0) {
            editor.putInt("fetch_time", fetchTime);
            editor.putInt("waiting_time", waitingTime);

            this.fetchTime = fetchTime;
            this.waitingTime = waitingTime;
        }
        if (sessionTime > 0) {
            editor.putInt("session_time", sessionTime);
            this.sessionTime = sessionTime;
        }
        // View expose time has no field. It is written at once through its own editor, whatever
        // its sign, and getViewExposeTime reads it from prefs.
        setViewExposeTime(viewExposeTime);
        editor.putInt("fw_wait_time", splashConfigJson.optInt("fw_wait_time", 45));
        editor.putInt("fw_interval_time", splashConfigJson.optInt("fw_interval_time", 30));
        editor.putInt("fw_channel_count", floatAdChannelCount);
        editor.putInt("fw_day_count", floatAdDayCount);
        editor.putInt("fw_delayed_time", splashConfigJson.optInt("fw_delayed_time", 2));
        editor.putInt("floatad_hideOnFirst", floatAdHideOnFirst);
        editor.apply();
    }

    /**
     * Overwrites every tx field from the block: optString turns missing keys into empty strings,
     * and enable counts as on only when it is exactly 1. All values are then persisted under the
     * keys loadPlatformConfig reads.
     */
    public final void parseTxConfig(JSONObject tx_config) {
        if (tx_config == null) {
            return;
        }
        txEnable = tx_config.optInt("enable", 0) == 1;
        txAppId = tx_config.optString("appid");
        txFeedCode = tx_config.optString("feed_code");
        txContentBottomId = tx_config.optString("feed_code4Page");
        txContentRelatedId = tx_config.optString("feed_code4PageRelated");
        txImmersiveId = tx_config.optString("feed_code4immersive");
        txImmersivePostId = tx_config.optString("immersive_videopost");
        txMicrovideoPostId = tx_config.optString("microvideo");
        tencentImmersiveNormalPostId = tx_config.optString("immersive_normal_card");
        unifiedInterstitialPostId = tx_config.optString("unifiedInterstitial_ad");
        tencentContentFloatPostId = tx_config.optString("content_float_ad");
        txSplashId = tx_config.optString("open_screen");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tx_enable", txEnable);
        editor.putString("tx_app_id", txAppId);
        editor.putString("tx_feed_code", txFeedCode);
        editor.putString("tx_content_bottom_id", txContentBottomId);
        editor.putString("tx_content_related_id", txContentRelatedId);
        editor.putString("tx_immersive_id", txImmersiveId);
        editor.putString("tx_immersive_post_id", txImmersivePostId);
        editor.putString("tx_microvideo_post_id", txMicrovideoPostId);
        editor.putString("tencent_sdk_immersive_normal_post_id", tencentImmersiveNormalPostId);
        editor.putString("unifiedInterstitial_ad_post_id", unifiedInterstitialPostId);
        editor.putString("tencent_sdk_content_float_ad_post_id", tencentContentFloatPostId);
        editor.putString("tx_splash_id", txSplashId);
        editor.apply();
    }

    /**
     * Follows the same pattern as parseTxConfig for tt_config, plus the API prices and feed codes.
     * Missing keys become empty strings, and a missing feed_max_height becomes 0.
     */
    public void parseTtConfig(JSONObject tt_config) {
        if (tt_config == null) {
            return;
        }
        tttEnable = tt_config.optInt("enable", 0) == 1;
        ttCodeId = tt_config.optString("feed_code");
        ttContentBottomId = tt_config.optString("feed_code4Page");
        ttContentRelatedId = tt_config.optString("feed_code4PageRelated");
        ttVideoInsertId = tt_config.optString("feed_code4PostVideo");
        ttImmersiveId = tt_config.optString("feed_code4immersive");
        ttRewardCodeDzp = tt_config.optString("reward_code");
        ttRewardCode51 = tt_config.optString("ug_reward_code");
        ttAppId = tt_config.optString("appid");
        ttAppSecret = tt_config.optString("ads_app_secret");
        zhongshiEnable = tt_config.optInt("zhongshi_enable", 0) == 1;
        zhongshiCodeId = tt_config.optString("zhongshi_feed_code");

        umSdkEnable = tt_config.optInt("um_sdk_enable", 0) == 1;

        // Server prices are kept as the API fallback prices
        openApiScreenPrice = tt_config.optString("open_screen_price");
        feedApiPrice = tt_config.optString("feed_price");
        cutScreenApiPrice = tt_config.optString("cut_screen_price");

        feedCodeOpenScreen = tt_config.optString("feed_code_open_screen");
        feedCodeCutScreen = tt_config.optString("feed_code_cut_screen");
        feedMaxHeight = tt_config.optInt("feed_max_height");

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ttt_enable", tttEnable);
        editor.putString("tt_code_id", ttCodeId);
        editor.putString("tt_content_bottom_id", ttContentBottomId);
        editor.putString("tt_content_related_id", ttContentRelatedId);
        editor.putString("tt_video_insert_id", ttVideoInsertId);
        editor.putString("tt_immersive_id", ttImmersiveId);
        editor.putString("tt_reward_code_id_dzp", ttRewardCodeDzp);
        editor.putString("tt_reward_code_id_51", ttRewardCode51);
        editor.putString("tt_app_id", ttAppId);
        editor.putString("tt_app_secret", ttAppSecret);
        editor.putBoolean("zhongshi_enable", zhongshiEnable);
        editor.putString("zhongshi_code_id", zhongshiCodeId);

        editor.putBoolean("um_sdk_enable", umSdkEnable);

        // Only the API prices are written here; the open_screen_price, feed_price and
        // cut_screen_price keys are left to the setters.
        editor.putString("open_api_screen_price", openApiScreenPrice);

        editor.putString("feed_api_price", feedApiPrice);

        editor.putString("cut_screen_api_price", cutScreenApiPrice);

        editor.putString("feed_code_open_screen", feedCodeOpenScreen);
        editor.putString("feed_code_cut_screen", feedCodeCutScreen);
        editor.putInt("feed_feed_max_height", feedMaxHeight);

        editor.apply();
    }

    public final void setViewExposeTime(int viewExposeTime) {
        prefs.edit().putInt("view_expose_time", viewExposeTime).apply();
    }

    public int getViewExposeTime() {
        return prefs.getInt("view_expose_time", 1);
    }

    public int getFetchTime() {
        return fetchTime;
    }

    public int getWaitingTime() {
        return waitingTime;
    }

    public int getSessionTime() {
        return sessionTime;
    }

    /**
     * Writes the fields and prefs together. Passing a null bucket to putString removes the
     * push_splash_bucket key, which loadSplashConfig then reads back as its null default.
     */
    public void setPushSplashConfig(float pb, String bucket, int time) {
        SharedPreferences.Editor editor = prefs.edit();
        pushSplashPb = pb;
        pushSplashBucket = bucket;
        pushSplashSessionTime = time;
        editor.putFloat("push_splash_pb", pushSplashPb);
        editor.putString("push_splash_bucket", pushSplashBucket);
        editor.putInt("push_splash_session_time", pushSplashSessionTime);
        editor.apply();
    }

    /**
     * A missing app_store block leaves both values as they were; inside the block, missing keys
     * give an empty bucket and a jump_store of 0.
     */
    public void parseAppStoreConfig(@NonNull JSONObject jsonObject) {
        JSONObject appStoreJson = jsonObject.optJSONObject("app_store");
        if (appStoreJson == null) {
            return;
        }
        appStoreBucket = appStoreJson.optString("bucket");
        appStoreJumpToStore = appStoreJson.optInt("jump_store");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("app_store_bucket", appStoreBucket);
        editor.putInt("app_store_jump_to_store", appStoreJumpToStore);
        editor.apply();
    }

    /**
     * Clamps a negative pb to 0 in the field only, so prefs keep the negative value; large values
     * pass through uncapped.
     */
    public float getPushSplashPb() {
        if (pushSplashPb < 0) {
            pushSplashPb = 0f;
        }
        return pushSplashPb;
    }

    public String getPushSplashBucket() {
        return pushSplashBucket;
    }

    public int getPushSplashSessionTime() {
        return pushSplashSessionTime;
    }

    public long getFloatAdWaitTime() {
        return floatAdWaitTime;
    }

    public long getFloatAdIntervalTime() {
        return floatAdIntervalTime;
    }

    public int getFloatAdChannelCount() {
        return floatAdChannelCount;
    }

    public int getFloatAdDayCount() {
        return floatAdDayCount;
    }

    public long getFloatAdDelayedTime() {
        return floatAdDelayedTime;
    }

    public int getFeedMaxHeight() {
        return feedMaxHeight;
    }

    // Uses the stored price if positive, otherwise the API price
    public Long getOpenScreenPrice() {
        // result starts at 1000 and keeps the last successfully parsed number, which is what the
        // caller gets when neither branch returns. A stored "0" with an empty API price returns 0,
        // while two empty strings return 1000. The API price is returned as parsed, even when it
        // is zero or negative.
        long result = 1000L;
        try {
            if (!StringUtils.isNullOrEmpty(openScreenPrice)) {
                result = Long.parseLong(openScreenPrice);
                if (result > 0L) {
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        try {
            if (!StringUtils.isNullOrEmpty(openApiScreenPrice)) {
                result = Long.parseLong(openApiScreenPrice);
                return result;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Follows the same order as getOpenScreenPrice: cut_screen_price first if it parses to a
     * positive number, then cut_screen_api_price as parsed, otherwise 1000 or the last parsed
     * value.
     */
    public Long getCutScreenPrice() {
        long result = 1000L;
        try {
            if (!StringUtils.isNullOrEmpty(cutScreenPrice)) {
                result = Long.parseLong(cutScreenPrice);
                if (result > 0) {
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        try {
            if (!StringUtils.isNullOrEmpty(cutScreenApiPrice)) {
                result = Long.parseLong(cutScreenApiPrice);
                return result;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Uses the same scheme with 200 as the fallback: a feed_price of "350" returns 350, while
     * "abc" fails to parse, so a feed_api_price of "200" is returned.
     */
    public Long getFeedPrice() {
        long result = 200L;
        try {
            if (!StringUtils.isNullOrEmpty(feedPrice)) {
                result = Long.parseLong(feedPrice);
                if (result > 0) {
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        try {
            if (!StringUtils.isNullOrEmpty(feedApiPrice)) {
                result = Long.parseLong(feedApiPrice);
                return result;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns 0 for an empty or non-numeric code; "12" gives 12.
     */
    public int getFeedCodeOpenScreenInt() {
        int result = 0;
        try {
            if (!StringUtils.isNullOrEmpty(feedCodeOpenScreen)) {
                result = Integer.parseInt(feedCodeOpenScreen);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Follows the same rule for feed_code_cut_screen.
     */
    public int getFeedCodeCutScreenInt() {
        int result = 0;
        try {
            if (!StringUtils.isNullOrEmpty(feedCodeCutScreen)) {
                result = Integer.parseInt(feedCodeCutScreen);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Type 0 selects the value from tt_config's reward_code and type 1 the value from
     * ug_reward_code; any other type returns null.
     */
    public String getRewardCodeId(int API_TYPE) {
        switch (API_TYPE) {
            case 0:
                return ttRewardCodeDzp;
            case 1:
                return ttRewardCode51;
            default:
                return null;
        }
    }

    public boolean isUmSdkEnable() {
        return umSdkEnable;
    }

    /**
     * The value stored here is the first choice in getOpenScreenPrice; passing null removes the
     * key, so loadPlatformConfig then restores an empty string.
     */
    public void setOpenScreenPrice(String openScreenPrice) {
        this.openScreenPrice = openScreenPrice;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("open_screen_price", this.openScreenPrice);
        editor.apply();
        String tag = SplashScreenDbUtil.TAG;
        String message = "saveCurrentTTSplashPrice" + openScreenPrice;
    }

    /**
     * Works like setOpenScreenPrice and supplies the first choice for getFeedPrice.
     */
    public void setFeedPrice(String feedPrice) {
        this.feedPrice = feedPrice;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("feed_price", this.feedPrice);
        editor.apply();
        String tag = SplashScreenDbUtil.TAG;
        String message = "saveCurrentTTFeedPrice" + feedPrice;
    }

    /**
     * Works like setOpenScreenPrice and supplies the first choice for getCutScreenPrice.
     */
    public void setCutScreenPrice(String cutScreenPrice) {
        this.cutScreenPrice = cutScreenPrice;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cut_screen_price", this.cutScreenPrice);
        editor.apply();
        String tag = SplashScreenDbUtil.TAG;
        String message = "saveCurrentTTCutPrice" + cutScreenPrice;
    }

    /**
     * String.valueOf turns a null array into the text "null", which hasDownloadManager fails to
     * parse as an array and so treats as false.
     */
    public void saveProfileInfo(JSONArray array) {
        prefs.edit().putString("profile_info", String.valueOf(array)).apply();
    }

    /**
     * Scans the stored profile array for an object whose type is download_manager. A missing or
     * empty entry, or text that is not a JSON array, returns false.
     */
    public boolean hasDownloadManager() {
        String profileInfo = prefs.getString("profile_info", null);
        try {
            if (!TextUtils.isEmpty(profileInfo)) {
                JSONArray jsonArray = new JSONArray(profileInfo);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (TextUtils.equals("download_manager", jsonObject.optString("type"))) {
                        return true;
                    }
                }
            }
        } catch (JSONException ignore) {
            LogUtils.printStackTrace(ignore);
        }
        return false;
    }

    /**
     * Stored only in prefs; isNarrowLayout treats a value of exactly 1, or a missing key, as
     * narrow.
     */
    public final void setNarrowLayout(int narrowLayout) {
        prefs.edit().putInt("narrowlayout", narrowLayout).apply();
    }

    public boolean isNarrowLayout() {
        return prefs.getInt("narrowlayout", 1) == 1;
    }

    /**
     * The three ad switches below are stored as 1 or 0 and read with a default of 1, so each
     * counts as on until parseSwitchJson stores 0.
     */
    public boolean isPullRefreshAdEnabled() {
        return prefs.getInt("pull_refresh_ad", 1) == 1;
    }

    public void setPullRefreshAdEnabled(boolean enabled) {
        prefs.edit().putInt("pull_refresh_ad", enabled ? 1 : 0).apply();
    }

    public boolean isHomePopAdEnabled() {
        return prefs.getInt("home_pop_ad", 1) == 1;
    }

    public void setHomePopAdEnabled(boolean enabled) {
        prefs.edit().putInt("home_pop_ad", enabled ? 1 : 0).apply();
    }

    public boolean isBlossomAdEnabled() {
        return prefs.getInt("blossom_ad", 1) == 1;
    }

    public void setBlossomAdEnabled(boolean enabled) {
        prefs.edit().putInt("blossom_ad", enabled ? 1 : 0).apply();
    }

    public void setNewUiTheme(int theme) {
        prefs.edit().putInt("new_ui_theme", theme).apply();
    }

    public String getTxFeedCode() {
        return txFeedCode;
    }

    public String getTxAppId() {
        return txAppId;
    }

    public String getTxContentBottomId() {
        return txContentBottomId;
    }

    public String getTxContentRelatedId() {
        return txContentRelatedId;
    }

    public String getTencentContentFloatPostId() {
        return tencentContentFloatPostId;
    }


    public boolean isTxEnabled() {
        return txEnable;
    }

    public boolean isTtEnabled() {
        return tttEnable;
    }


    /**
     * Reads prefs each time, so the result reflects the last saveCheetahfunConfig call that
     * reached apply().
     */
    public boolean isCheetahfunEnabled() {
        return prefs.getBoolean("cheetahfun_enable", false);
    }

    /**
     * True only when the value is exactly 1; loadSplashConfig and parseSplashConfig both default
     * it to 1.
     */
    public boolean isFloatAdHideOnFirst() {
        return floatAdHideOnFirst == 1;
    }

}
