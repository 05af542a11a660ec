/*
 * Keeps A/B-test switches for the app in the "experiment_config" SharedPreferences file and in a
 * few in-memory fields, and pushes some of them to other singletons such as AdExperimentConfig,
 * VideoHandlerManager and RxNetQuality. The shared instance comes from getInstance. When an
 * ABTestInfoApi task finishes, mApiListener hands the response JSON to HandleAbtestInfo. That
 * method reads each experiment section with its own default into one batched editor, applied in
 * its finally block. It then calls the read* helpers, each of which applies its own editor at
 * once. The bottom-bar result is also posted on the EventBus.
 */
package com.wellatro.news.util;

import android.content.SharedPreferences;

import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.misc.ABTestInfoApi;
import com.wellatro.news.badger.OppoBadgeMgr;
import com.wellatro.news.event.ui.ChangeBottomBarStatusEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.content.web.webViewResources.WebViewResourcesProvider;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.signal.RxNetQuality;
import com.wellatro.video.VideoHandlerManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class OldExperimentManager {

    public static final String TAG = OldExperimentManager.class.getSimpleName();

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    public static volatile OldExperimentManager instance = null;
    public final SharedPreferences preferences;
    public int mKeyContentAd = -1;
    /**
     * Set only by readRebootInterestInfo; it keeps its previous value, starting at 0, when the
     * reboot_interest_choice section is missing.
     */
    public int rebootInterest;
    /**
     * The ABTEST_UPDATE time is saved before the success check, so it is recorded even when the
     * request fails. The JSON is parsed only when both the task result and the API result report
     * success.
     */
    public final BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.ABTEST_UPDATE);
            // The cast assumes this listener is only attached to ABTestInfoApi tasks; any other
            // task type would throw ClassCastException.
            ABTestInfoApi api = (ABTestInfoApi) task;
            if (task.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                JSONObject json = api.getAPIResult().getResponseContent();
                HandleAbtestInfo(json);
            }
        }
    };

    /**
     * Overwritten only when a content_preload section is present, so an earlier value survives
     * later responses that omit it.
     */
    public volatile int mPreloadContent;
    /**
     * Held only in memory through setCreateChannelGroupEnabled, so it reads false in each new
     * process until it is set.
     */
    public boolean mCreateChannelGroupEnabled;
    /**
     * Kept across responses when its section is missing, so a nonzero value left from before
     * triggers the resource download again on each HandleAbtestInfo call.
     */
    public volatile int mWebViewResourcesPreload;
    /**
     * Starts true and is held only in memory; HandleAbtestInfo updates it but never writes it to
     * preferences.
     */
    public volatile boolean mUsingGBLS = true;

    public OldExperimentManager() {
        preferences = ContextUtil.getSharedPreferences("experiment_config");
    }

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free, and
     * the second test inside the lock stops two threads from both creating an instance.
     */
    public static OldExperimentManager getInstance() {
        if (instance == null) {
            synchronized (OldExperimentManager.class) {
                if (instance == null) {
                    instance = new OldExperimentManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the "related_doc_control" key, which is separate from the "relateddoc" key that
     * HandleAbtestInfo stores.
     */
    public void setRelatedDocs(int config) {
        preferences.edit().putInt("related_doc_control", config).apply();
    }

    public void setIsDiscoveryTab(int is_discovery) {
        LogUtils.d(TAG, "setIsDiscoveryTab=" + is_discovery);
        preferences.edit().putInt("discover", is_discovery).apply();
    }

    public void setLongTengTest(int longTengTest) {
        preferences.edit().putInt("longteng_enable", longTengTest).apply();
    }

    /**
     * A null response returns before any write. Values put into prefEditor are applied in finally,
     * so those written before an exception are still saved. The helper calls at the end apply
     * their own editors first, ahead of this batch.
     */
    public void HandleAbtestInfo(JSONObject json) {
        if (json == null) {
            return;
        }
        SharedPreferences.Editor prefEditor = preferences.edit();
        try {
            {
                // A missing bucket_id becomes -1, which is both stored and passed to
                // CommonBusinessModule.
                int bucket_id = json.optInt("bucket_id", -1);
                prefEditor.putInt("bucket_id", bucket_id);
                CommonBusinessModule.getInstance().setBucketId(bucket_id);

                // Stores 1 only when tingyun.tingyunEnable is exactly 1; a missing section or any
                // other value stores 0.
                boolean usingTingYun = false;
                JSONObject tingyunJson = json.optJSONObject("tingyun");
                if (tingyunJson != null) {
                    int tingyunEnable = tingyunJson.optInt("tingyunEnable", 0);
                    usingTingYun = tingyunEnable == 1;
                }
                prefEditor.putInt("using_tingyun", usingTingYun ? 1 : 0);
            }

            {
                // Written only when the fake_redpoint section exists, so a response without it
                // leaves the stored show_badger value unchanged.
                JSONObject jsonTestAutoPlayControl = json.optJSONObject("fake_redpoint");
                if (jsonTestAutoPlayControl != null) {
                    int versionControl = jsonTestAutoPlayControl.optInt("fake_redpoint", 0);
                    prefEditor.putInt("show_badger", versionControl);
                }
            }

            {
                // Same pattern as above: key_bucket_message_toast changes only when a
                // messagetoast_test section is present.
                JSONObject jsonTestAutoPlayControl = json.optJSONObject("messagetoast_test");
                if (jsonTestAutoPlayControl != null) {
                    int versionControl = jsonTestAutoPlayControl.optInt("messagetoast_test", 0);
                    prefEditor.putInt("key_bucket_message_toast", versionControl);
                }
            }

            {
                JSONObject js = json.optJSONObject("");
                boolean disable = false;
                if (js != null) {
                    int kuwoDisable = js.optInt("kuwoDisable", 0);
                    disable = kuwoDisable == 1;
                }
                prefEditor.putInt("", disable ? 0 : 1);
            }

            {
                // Enabled unless homePopAdEnable is exactly 0. A missing section or field keeps it
                // enabled, and a value such as 2 also enables it.
                JSONObject js = json.optJSONObject("homePopAd");
                boolean enable = true;
                if (js != null) {
                    int homePopAd = js.optInt("homePopAdEnable", 1);
                    enable = homePopAd != 0;
                }
                AdExperimentConfig.getInstance().setHomePopAdEnabled(enable);
            }

            {
                // Same rule as the home pop ad: only an explicit 0 turns the pull-to-refresh ad
                // off.
                JSONObject js = json.optJSONObject("pulltorefreshAd");
                boolean enable = true;
                if (js != null) {
                    int pulltorefreshAd = js.optInt("pulltorefreshAdEnable", 1);
                    enable = pulltorefreshAd != 0;
                }
                AdExperimentConfig.getInstance().setPull2RefreshAdEnabled(enable);
            }

            {
                JSONObject js = json.optJSONObject("");
                boolean enable = true;
                if (js != null) {
                    int gblsAd = js.optInt("enable", 1);
                    enable = gblsAd != 0;
                }
                mUsingGBLS = enable;
            }

            {
                // Blossom AD
                JSONObject js = json.optJSONObject("blossomAd");
                // Only an explicit blossomAdEnable of 0 disables it; a missing section leaves it
                // enabled.
                boolean enable = true;
                if (js != null) {
                    int blossomAd = js.optInt("blossomAdEnable", 1);
                    enable = blossomAd != 0;
                }
                AdExperimentConfig.getInstance().setBlossomsAdEnabled(enable);
            }

            {
                // Both the missing-section path and the missing-field default store 2.
                JSONObject js = json.optJSONObject("relateddoc");
                if (js != null) {
                    int relateddoc = js.optInt("relateddoc", 2);
                    prefEditor.putInt("relateddoc", relateddoc);
                } else {
                    prefEditor.putInt("relateddoc", 2);
                }
            }

            {
                JSONObject js = json.optJSONObject("resident_notification_bar");
                if (js != null) {
                    int resident = js.optInt("resident", 0);
                    prefEditor.putInt("resident", resident);
                } else {
                    prefEditor.putInt("resident", 0);
                }
            }

            {
                // A section without open_mark falls back to DEFAULT_SHOW_DELAY_TIME. A missing
                // section stores FORBID_OPPO_BADGE instead, so these two cases behave differently.
                JSONObject js = json.optJSONObject("oppo_desktop_mark");
                if (js != null) {
                    int oppoBadgeDelayTime = js.optInt("open_mark", OppoBadgeMgr.DEFAULT_SHOW_DELAY_TIME);
                    prefEditor.putInt("oppo_badge_delay_time", oppoBadgeDelayTime);
                } else {
                    prefEditor.putInt("oppo_badge_delay_time", OppoBadgeMgr.FORBID_OPPO_BADGE);
                }
            }

            {
                JSONObject js = json.optJSONObject("themeType");
                if (js != null) {
                    String type = js.optString("themeType");
                    // Needs both enable == 1 and a themeType of exactly "default_red"; for
                    // example, enable 1 with any other type still stores 0.
                    boolean enable = js.optInt("enable", 0) == 1 && "default_red".equals(type);
                    prefEditor.putInt("theme_type", enable ? 1 : 0);
                } else {
                    prefEditor.putInt("theme_type", 0);
                }
            }

            {
                JSONObject js = json.optJSONObject("NEWUITEST_NOV");
                int newUiTheme = 0;
                if (js != null) {
                    newUiTheme = js.optInt("");
                }
                prefEditor.putInt("NEWUITEST_NOV", newUiTheme);
                AdExperimentConfig.getInstance().setNewUiTheme(newUiTheme);
            }

            {
                // The default of 2 applies only when the section is missing. A section without
                // "order" yields optInt's fallback of 0.
                JSONObject js = json.optJSONObject("comment_order");
                int newUiTheme = 2;
                if (js != null) {
                    newUiTheme = js.optInt("order");
                }
                prefEditor.putInt("comment_order", newUiTheme);
            }

            {
                // Updates mPreloadContent only when content_preload exists; there is no reset when
                // it is missing.
                JSONObject js = json.optJSONObject("content_preload");
                if (js != null) {
                    mPreloadContent = js.optInt("preload", 0);
                }
            }

            {
                JSONObject js = json.optJSONObject("");
                if (js != null) {
                    mWebViewResourcesPreload = js.optInt("preload", 0);
                }
                // This check runs even when the section is absent, because it reads the field kept
                // from earlier responses.
                if (mWebViewResourcesPreload != 0) {
                    triggerDownloadWebViewResource();
                }
            }

            {
                // Picks the bubbles_a set only when it exists and its enable field is 1. getInt
                // throws on a missing or non-numeric field, and that exception is caught here so
                // the choice falls back to bubbles_b. If bubbles_b is also absent,
                // processTipsImagesForABTest returns at once.
                JSONObject bubblesA = json.optJSONObject("bubbles_a");
                JSONObject bubblesB = json.optJSONObject("bubbles_b");
                boolean chooseA;
                try {
                    chooseA = bubblesA != null && bubblesA.getInt("enable") == 1;
                } catch (JSONException e) {
                    chooseA = false;
                }
                processTipsImagesForABTest(chooseA ? bubblesA : bubblesB);
            }

            // Posts the bottom-bar event and saves its two flags through its own editors, not
            // through prefEditor.
            readAppBottomBarBucket(json);

            {
                // The three values come from a nested "result" object when present, otherwise from
                // the top level of the response; each defaults to 0.
                JSONObject js = json.optJSONObject("result");
                if (js != null) {
                    Log.i(TAG, "experiment config = " + js);
                    int prefetch = js.optInt("prefetch", 0);
                    int content_ad = js.optInt("content_ad", 0);
                    int search_experience = js.optInt("search_experience", 0);
                    prefEditor.putInt("smart_prefetch", prefetch).putInt("content_ad", content_ad)
                            .putInt("search_experience", search_experience);
                } else {
                    int prefetch = json.optInt("prefetch", 0);
                    int content_ad = json.optInt("content_ad", 0);
                    int search_experience = json.optInt("search_experience", 0);
                    prefEditor.putInt("smart_prefetch", prefetch).putInt("content_ad", content_ad)
                            .putInt("search_experience", search_experience);
                }
            }

            {
                // Without a push_splash section the saved splash settings are reset to 0, null and
                // 0. With it, bucket defaults to null and session_time to 7200.
                JSONObject pushSplashJson = json.optJSONObject("push_splash");
                if (pushSplashJson != null) {
                    float probability = (float) pushSplashJson.optDouble("", 0.0);
                    String splashBucket = pushSplashJson.optString("bucket", null);
                    int splashTypeDelay = pushSplashJson.optInt("session_time", 7200);
                    AdExperimentConfig.getInstance().saveSplashProbability(probability, splashBucket, splashTypeDelay);
                } else {
                    AdExperimentConfig.getInstance().saveSplashProbability(0, null, 0);
                }
            }

            AdExperimentConfig.getInstance().saveAppStoreBucket(json);

            // These helpers run in sequence inside the try, so an exception in one skips every
            // later helper; it is only logged below.
            readSplashInterestQuestion(json);
            readRebootInterestInfo(json);
            readXySdk(json);
            oppoRecommendShenping(json);
            readDebugLogSetting(json);
            readBucketThemeType(json);
            readNewHomePage(json);
            readVideoContinue(json);
            readRelatedDocs(json);
            readInlineAutoPlay(json);
            readHomePageSilentPlay(json);
            readNewsInnerLinkStyle(json);
            readDiscoveryTab(json);
            readLongTengTest(json);
            readRxNet(json);
            readYouKuBackFlow(json);
            readJumpVineMain(json);
            readImageLoadReport(json);
            readRefreshNumberNotification(json);
            readXiaomiPrivacy(json);
            readSystemPermission(json);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        } finally {
            // Applying in finally saves whatever was put before a failure as well as after
            // success.
            prefEditor.apply();
        }
    }

    /**
     * This helper and the four below it write their key only when their section is present, so an
     * older stored value survives responses that omit it.
     */
    public final void readInlineAutoPlay(JSONObject json) {
        JSONObject js = json.optJSONObject("inline_auto_play");
        if (js != null) {
            int autoPlay = js.optInt("autoplay", 0);
            preferences.edit().putInt("autoplay", autoPlay).apply();
        }
    }

    public final void readHomePageSilentPlay(JSONObject json) {
        JSONObject js = json.optJSONObject("homepage_silent_play");
        if (js != null) {
            int silent = js.optInt("silent", 0);
            preferences.edit().putInt("silent", silent).apply();
        }
    }

    public final void readJumpVineMain(JSONObject json) {
        JSONObject js = json.optJSONObject("tab_mini_autoplay");
        if (js != null) {
            int autoPlay = js.optInt("mini_autoplay", 0);
            preferences.edit().putInt("mini_autoplay", autoPlay).apply();
        }
    }

    public final void readImageLoadReport(JSONObject json) {
        JSONObject js = json.optJSONObject("picture_load_report");
        if (js != null) {
            int pictureLoadReport = js.optInt("picture_load_report", 0);
            preferences.edit().putInt("picture_load_report", pictureLoadReport).apply();
        }
    }

    public final void readNewsInnerLinkStyle(JSONObject json) {
        JSONObject js = json.optJSONObject("inner_link_style");
        if (js != null) {
            int innerLinkStyle = js.optInt("link_style", 0);
            preferences.edit().putInt("link_style", innerLinkStyle).apply();
        }
    }

    /**
     * 1 is the fallback only when the section is missing; a section without count_down stores 0.
     */
    public final void readVideoContinue(JSONObject json) {
        JSONObject js = json.optJSONObject("video_play_test");
        int config = 1;
        if (js != null) {
            config = js.optInt("count_down");
        }
        setVideoContinueType(config);
    }

    /**
     * 3 is the fallback for a missing section; a section without config stores 0 through
     * setRelatedDocs.
     */
    public final void readRelatedDocs(JSONObject json) {
        JSONObject js = json.optJSONObject("related_doc_control");
        int config = 3;
        if (js != null) {
            config = js.optInt("config");
        }
        setRelatedDocs(config);
    }


    /**
     * Writes only when Discover_default exists; a missing discover field inside it stores 0.
     */
    public final void readDiscoveryTab(JSONObject json) {
        if (json != null) {
            JSONObject toko = json.optJSONObject("Discover_default");
            if (toko != null) {
                int is_toko = toko.optInt("discover");
                setIsDiscoveryTab(is_toko);
            }
        }
    }

    /**
     * Reads the longtong_test section but stores the value under "longteng_enable" through
     * setLongTengTest.
     */
    public final void readLongTengTest(JSONObject json) {
        if (json != null) {
            JSONObject toko = json.optJSONObject("longtong_test");
            if (toko != null) {
                int is_toko = toko.optInt("open");
                setLongTengTest(is_toko);
            }
        }
    }


    /**
     * Each flag is true only when its section exists and the field with the same name is 1. The
     * priority below works like this: barUnable_app sets hide and forces bottomName true, and
     * barUnable_lapp overrides both, setting hide true and bottomName false. For example,
     * barEnable_app=1 with barEnable_lapp=0 gives hide false and bottomName true.
     */
    public final void readAppBottomBarBucket(JSONObject json) {

        boolean barEnable_app = false;
        boolean barEnable_lapp = false;
        boolean barUnable_app = false;
        boolean barUnable_lapp = false;

        JSONObject jsonAppBarEnable = json.optJSONObject("barEnable_app");
        if (jsonAppBarEnable != null && jsonAppBarEnable.optInt("barEnable_app") == 1) {
            barEnable_app = true;
        }

        JSONObject jsonLappBarEnable = json.optJSONObject("barEnable_lapp");
        if (jsonLappBarEnable != null && jsonLappBarEnable.optInt("barEnable_lapp") == 1) {
            barEnable_lapp = true;
        }

        JSONObject jsonAppBarUnable = json.optJSONObject("barUnable_app");
        if (jsonAppBarUnable != null && jsonAppBarUnable.optInt("barUnable_app") == 1) {
            barUnable_app = true;
        }

        JSONObject jsonLappBarUnable = json.optJSONObject("barUnable_lapp");
        if (jsonLappBarUnable != null && jsonLappBarUnable.optInt("barUnable_lapp") == 1) {
            barUnable_lapp = true;
        }

        // 优先级
        boolean hide = barUnable_app;
        boolean bottomName = barEnable_app && !barEnable_lapp;

        if (barUnable_app) {
            bottomName = true;
        }
        if (barUnable_lapp) {
            hide = true;
            bottomName = false;
        }

        // The event is posted before the flags are persisted, so subscribers get the new state
        // even before the preference writes are applied.
        EventBus.getDefault().post(new ChangeBottomBarStatusEvent(hide, bottomName));

        preferences.edit().putBoolean("hide_bottom_bar", hide).apply();
        preferences.edit().putBoolean("use_default_bottom_bar_name", bottomName).apply();
    }

    /**
     * 设置闪屏选择兴趣的状态 enable
     *
     * @param json
     */
    public final void readSplashInterestQuestion(JSONObject json) {
        // All three values default to 0 when splash_interest_choice is missing. Note that
        // setHomeInterestInfo takes deeplinkFirst before enable.
        int enable = 0;
        int deeplinkFirst = 0;
        int uiType = 0;
        JSONObject enableJson = json.optJSONObject("splash_interest_choice");
        if (enableJson != null) {
            enable = enableJson.optInt("enable");
            deeplinkFirst = enableJson.optInt("deeplinkFirst");
            uiType = enableJson.optInt("ui_type");
        }
        setHomeInterestInfo(deeplinkFirst, enable, uiType);
    }

    /**
     * The values are persisted first. The guest interest request is sent only when enable is
     * nonzero and uiType is 5, 6 or 7; for example, enable 1 with uiType 4 sends nothing.
     */
    public final void setHomeInterestInfo(int deeplinkFirst, int enable, int uiType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("splash_interest_enable", enable);
        editor.putInt("deep_link_first", deeplinkFirst);
        editor.putInt("ui_type", uiType);
        editor.apply();

        if (enable != 0 && (uiType == 5 || uiType == 6 || uiType == 7)) {
            // 向服务器发送询问兴趣的信息
            InterestNavigator.getInstance().sendInterestListApiForGuestAccount();
        }
    }

    /**
     * 设置重启用户选择兴趣的状态 reboot
     *
     * @param json
     */
    public final void readRebootInterestInfo(JSONObject json) {
        // The guest interest request goes out only when reboot is exactly 1; the rebootInterest
        // field is updated whenever the section exists.
        if (json == null) {
            return;
        }
        JSONObject rebootInterest = json.optJSONObject("reboot_interest_choice");
        if (rebootInterest != null) {
            this.rebootInterest = rebootInterest.optInt("reboot");
            if (this.rebootInterest == 1) {
                // 发送请求给服务器
                InterestNavigator.getInstance().sendInterestListApiForGuestAccount();
            }
        }
    }

    /**
     * True only when xunlei_player_test.config is 1. The result is pushed to VideoHandlerManager
     * on every call, so a missing section turns the SDK off.
     */
    public final void readXySdk(JSONObject json) {
        JSONObject toko = json.optJSONObject("xunlei_player_test");
        boolean xySdk = false;
        if (toko != null) {
            int config = toko.optInt("config");
            if (config == 1) {
                xySdk = true;
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("", xySdk);
        editor.apply();
        VideoHandlerManager.getInstance().setXyvodSdkEnable(xySdk);
    }

    /**
     * Same rule as readXySdk: only config == 1 enables sampling, and the value is saved and passed
     * to RxNetQuality on every call.
     */
    public final void readRxNet(JSONObject json) {
        JSONObject toko = json.optJSONObject("rx_net_test");
        boolean rxNetEnable = false;
        if (toko != null) {
            int config = toko.optInt("config");
            if (config == 1) {
                rxNetEnable = true;
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("key_rxnet_enable", rxNetEnable);
        editor.apply();
        RxNetQuality.setEnableSampler(rxNetEnable);
    }

    /**
     * Stores newsfeed_comment_card.comment, or 0 when the section is missing, under
     * "oppo_recommend_shenping".
     */
    public final void oppoRecommendShenping(JSONObject json) {
        int comment = 0;
        JSONObject js = json.optJSONObject("newsfeed_comment_card");
        if (js != null) {
            comment = js.optInt("comment");
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("oppo_recommend_shenping", comment);
        editor.apply();
    }

    /**
     * A false result is stored but never calls setEnabled(false), so verbose network logging
     * enabled earlier stays on for the life of the process.
     */
    public final void readDebugLogSetting(JSONObject json) {
        if (json != null) {
            JSONObject jsonLogSwitch = json.optJSONObject("client_log_report_switch");
            if (jsonLogSwitch != null) {
                int enableLog = jsonLogSwitch.optInt("");
                boolean isEnable = enableLog == 1;
                preferences.edit().putBoolean("client_log_report_switch", isEnable).apply();
                if (isEnable) {
                    NetworkVerboseLogUtil.getInstance().setEnabled(true);
                }
            }
        }
    }

    public final void readBucketThemeType(JSONObject json) {
    }


    public final void readNewHomePage(JSONObject json) {
        JSONObject toko = json.optJSONObject("");
        String mode = "none";
        if (toko != null) {
            mode = toko.optString("mode");
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("nucket_api_hot_homepage", mode);
        editor.apply();
        // Runs on every call, whatever mode was stored, to prepare the popular-channel hint from
        // the HotGuideExperiment.
        PopularChannelNewLocationHint.prepare(ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class));
    }

    /**
     * Falls back to 0 when tab_youku_deeplink is missing, then stores the value through
     * setYouKuBackFlow.
     */
    public final void readYouKuBackFlow(JSONObject json) {
        JSONObject js = json.optJSONObject("tab_youku_deeplink");
        int deeplink = 0;
        if (js != null) {
            deeplink = js.optInt("youkudeeplink");
        }
        setYouKuBackFlow(deeplink);
    }

    public void setYouKuBackFlow(int config) {
        preferences.edit().putInt("tab_youku_deeplink", config).apply();
    }

    public void setVideoContinueType(int config) {
        preferences.edit().putInt("video_continue", config).apply();
    }

    /**
     * Stores refresh_notification.refresh, or 0 when the section is missing.
     */
    public final void readRefreshNumberNotification(JSONObject json) {
        JSONObject js = json.optJSONObject("refresh_notification");
        int refresh = 0;
        if (js != null) {
            refresh = js.optInt("refresh");
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("refresh_notification", refresh);
        editor.apply();
    }

    public final void readXiaomiPrivacy(JSONObject json) {
        if (json == null) {
            return;
        }
        JSONObject js = json.optJSONObject("");
        if (js != null) {
            int silent = js.optInt("privacy");
            preferences.edit().putInt("", silent).apply();
        }
    }

    public final void readSystemPermission(JSONObject json) {
        if (json == null) {
            return;
        }
        // Writes systemPermission only when system_alert exists, so its absence keeps the earlier
        // value.
        JSONObject js = json.optJSONObject("system_alert");
        if (js != null) {
            int alert = js.optInt("alert");
            preferences.edit().putInt("systemPermission", alert).apply();
        }
    }

    /**
     * 通过id识别是否弹窗，如果弹窗，再通过url控制显示的图片地址，选择条
     *
     * @param json
     */
    public final void processTipsImagesForABTest(JSONObject json) {
        // Each tip URL is set only while its tip has not yet been shown, so later responses cannot
        // change an image that is already displayed.
        if (json == null) {
            return;
        }
        if (!PopupTipsManager.getInstance().hasShownSearchTip()) {
            final String bubble05Url = json.optString("bubble05");
            TipsImagesProvider.getInstance().setUrl(TipsImagesProvider.TipImagePosition.SearchTip, bubble05Url);
        }

        if (!PopupTipsManager.getInstance().isUserFollowingShown()) {
            final String bubble06Url = json.optString("bubble06");
            TipsImagesProvider.getInstance().setUrl(TipsImagesProvider.TipImagePosition.UserFollowing, bubble06Url);
        }
    }

    public void setCreateChannelGroupEnabled(final boolean enabled) {
        mCreateChannelGroupEnabled = enabled;
    }

    public boolean isCreateChannelGroupEnabled() {
        return mCreateChannelGroupEnabled;
    }

    /**
     * Parses a fixed resource list. A parse failure leaves json null and does nothing. Otherwise
     * Observable.just(1) with observeOn(Schedulers.io()) runs WebViewResourcesProvider's
     * processing on an IO thread, and any error reaches the empty error consumer and is dropped.
     */
    public final void triggerDownloadWebViewResource() {
        JSONObject json = null;
        try {
            json = new JSONObject("{\n" +
                    "  \"resources\": [\n" +
                    "    {\n" +
                    "      \"url\": \"https://static.news-cdn.example/apps/ant_media_v1.0.0.5/main.js\",\n" +
                    "      \"contentType\": \"application/javascript\",\n" +
                    "      \"info\": \"新闻应用的主js\",\n" +
                    "      \"version\": \"2019-01-15\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"url\": \"https://static.news-cdn.example/apps/ant_media_v1.0.0.5/main.css\",\n" +
                    "      \"contentType\": \"text/css\",\n" +
                    "      \"info\": \"新闻应用的主css\",\n" +
                    "      \"version\": \"2019-01-15\"\n" +
                    "    },\n" +
                    "    {\n" +
                    "      \"url\": \"https://partner-site.example/resource/js/base_mobile.js\",\n" +
                    "      \"contentType\": \"application/javascript\",\n" +
                    "      \"info\": \"合作网站的主js\",\n" +
                    "      \"version\": \"2019-01-15\"\n" +
                    "    }\n" +
                    "  ]\n" +
                    "}");
        } catch (JSONException ignore) {
        }
        if (json != null) {
            final JSONObject resources = json;
            Observable.just(1).observeOn(Schedulers.io()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    WebViewResourcesProvider.getInstance().processResourcesListFromOutSide(resources);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }
}
