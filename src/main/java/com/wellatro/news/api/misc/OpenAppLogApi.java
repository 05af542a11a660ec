/*
 * Builds the open-app log request and applies the server's reply to many app-wide configuration
 * stores. The constructor fills an APIRequest with device details, client version, last-seen ids
 * from UpdateFlagsUtil and feature flags. parseResponseContent then reads the reply JSON one
 * section at a time. Each section goes to a singleton such as UpdateFlagsUtil, GlobalConfig,
 * LocalAppManager or AdExperimentConfig, and a missing section either leaves stored state as it is
 * or resets it, depending on the section. The server-to-device clock offset is kept in mDiff, and
 * parseConfigSwitch turns loosely typed switch values into booleans.
 */
package com.wellatro.news.api.misc;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.ad.AdGlobalConfig;
import com.wellatro.ad.buoy.BuoyAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.install.InstallerConfig;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.localapp.LocalAppManager;
import com.wellatro.localapp.config.PopConfig;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.config.OnlineConfigManager;
import com.wellatro.news.data.Coin;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.plugin.YdPluginInfo;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.push.IPushDelegate;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.guide.newVersion.UpdatePopupData;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardEnterHelper;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.newslist.data.FMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeaderConfig;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.OldExperimentManager;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UmengAnalysisHelper;
import com.wellatro.news.util.WechatIdUtil;
import com.wellatro.news.util.fetchnews.ThirdProcessHelper;
import com.wellatro.news.util.fetchnews.ThirdServiceBean;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.report.ReportProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活日志请求
 */
public class OpenAppLogApi extends BaseAPITask {
    /**
     * Endpoint path given to APIRequest; mApiName below is the shorter label this task carries.
     */
    private static final String API = "proxy/open-app-log";
    /**
     * Server-minus-device clock offset from the reply's systime; it keeps its previous value (0 on
     * a new task) when the reply has no positive systime.
     */
    public long mDiff;

    /**
     * Adds every request parameter up front, so a value read here reflects the stores at
     * construction time, not at send time.
     */
    public OpenAppLogApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest(API);
        // The sensitive-info flag is turned off, but the device id and device fingerprint are
        // still added explicitly as parameters below.
        mApiRequest.setSendSensitiveInfo(false);
        mApiName = "open-app-log";
        mApiRequest.addPara("appid", "wellatro");
        mApiRequest.addPara("yd_time_md5", DeviceInfoUtil.getDeviceFinger());
        mApiRequest.addPara("deviceid", DeviceInfoUtil.getDeviceId());
        mApiRequest.addPara("deviceName", Build.MODEL);
        mApiRequest.addPara("deviceBrand", Build.BRAND);

        // Sent as the numeric platform API level, for example 30, not as a release name.
        mApiRequest.addPara("os", Build.VERSION.SDK_INT);
        mApiRequest.addPara("gitsha", "d7a41e055b");

        // The channel and app-group ids sent here are the same ones parseResponseContent
        // overwrites from the navigator and apptab sections, so the next request carries the newer
        // values.
        UpdateFlagsUtil updateFlagsUtil = UpdateFlagsUtil.getInstance();
        mApiRequest.addPara("cv", updateFlagsUtil.getClientVersion());
        mApiRequest.addPara("aid", updateFlagsUtil.getLastActivityId());
        mApiRequest.addPara("fid", updateFlagsUtil.getLastFeedbackId());
        mApiRequest.addPara("nid", updateFlagsUtil.getLastUpdatedChannelId());
        mApiRequest.addPara("push", IPushDelegate.getInstance().getPushType());
        mApiRequest.addPara("splash_config", 1);
        // A fake date is sent only when the test UI is enabled and a non-empty override is stored;
        // otherwise the parameter is left out.
        if(CommonModule.isTestUIEnabled() && !TextUtils.isEmpty(GlobalConfig.getInstance().isMyCurrentTime())){
            mApiRequest.addPara("fake_date", GlobalConfig.getInstance().isMyCurrentTime());
        }
        mApiRequest.addPara("atid", updateFlagsUtil.getLastAppGroupId());
        mApiRequest.addPara("hid", WebAppManager.getInstance().getVersion());
        mApiRequest.addPara("wid", WechatIdUtil.getId()); // wechat user id
        mApiRequest.addPara("userRiseCS", GlobalConfig.getInstance().getChannelPresetId());
        mApiRequest.addPara("test_drive", true); //是否显示试驾按钮。
        mApiRequest.addPara("special_selling", true); //是否显示特价按钮。
        mApiRequest.addPara("yidianhao", true); //是否显示一点号按钮。
        mApiRequest.addPara("lx", true);
        // HTTPS is forced only against the non-debug server; against the debug server the request
        // keeps its default scheme.
        if (!CommonBusinessModule.getInstance().isDebugServer()) {
            mApiRequest.mUsingHttpsServer = true;
        }

        // 缓存内是否展示任务中心
        mApiRequest.addPara("task_center_allow", UpdateFlagsUtil.getInstance().isTaskCenterAllow());
        // Both task-center flags come from values cached by an earlier reply, through
        // setTaskCenterInfo further down.
        mApiRequest.addPara("task_center_silent_allow", UpdateFlagsUtil.getInstance().isTaskAllowRecallGift());
    }

    /**
     * Returns mDiff, which is 0 until parseResponseContent has seen a reply with a positive
     * systime.
     */
    public long getTimeDifference() {
        return mDiff;
    }

    /**
     * Reads the reply top to bottom. Most sections are guarded by a null check on their key, so a
     * partial reply updates only what it contains, except where an explicit else branch resets a
     * value.
     */
    @Override
    public void parseResponseContent(JSONObject json) {
        // A null reply changes no configuration; it is only logged as a noBottomGroup event when
        // analytics is initialised and an account with a real userid (not -1) is active.
        if (json == null) {
            if (UmengAnalysisHelper.hasInit() && GlobalDataCache.getInstance().getActiveAccount().userid != -1) {
                Map<String, String> values = new HashMap<String, String>();
                values.put("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
                values.put("reason", "json==null");
                ReportProxy.logEvent(getContext(), "noBottomGroup", values);
            }

            return;
        }

        UpdateFlagsUtil updateFlagsUtil = UpdateFlagsUtil.getInstance();

        // A missing checkin_activity object turns the entry off; when present, only
        // checkin_entrance equal to 1 turns it on, and absent or any other value gives false.
        JSONObject checkinActivityObj = json.optJSONObject("checkin_activity");
        if (checkinActivityObj != null) {
            JiliUtil.setJiliEnabled(checkinActivityObj.optInt("checkin_entrance", 0) == 1);
        }else{
            JiliUtil.setJiliEnabled(false);
        }
        
        //含 上报的 送红花活动
        LoveActivityInfoUtil.parseConfig(json);


        //春节节日启动皮肤
        JSONObject festivalThemeInfo = json.optJSONObject("newtheme");
        // Two overloads are called in turn: the first stores the enable flag, time window and
        // theme type, and the second stores colours, images, titles and URLs.
        if (festivalThemeInfo != null) {
            updateFlagsUtil.setFestivalSkinTheme(festivalThemeInfo.optInt("enable"),
                    festivalThemeInfo.optInt("startTime"),
                    festivalThemeInfo.optInt("endTime"),festivalThemeInfo.optString("themeType"));
            updateFlagsUtil.setFestivalSkinTheme(
                    festivalThemeInfo.optString("tabBarTextColorSelect"),
                    festivalThemeInfo.optString("tabBarTextcolorNoselect"),
                    festivalThemeInfo.optString("tabBarBgColor"),
                    festivalThemeInfo.optString("searchBgImageNormal"),
                    festivalThemeInfo.optString("title"),
                    festivalThemeInfo.optString("screenShotImage"),
                    festivalThemeInfo.optString("refreshIcon"),
                    festivalThemeInfo.optString("type"),
                    festivalThemeInfo.optString("android_jump_url"),
                   festivalThemeInfo.optString("click_check_url"),
                   festivalThemeInfo.optString("html_url")
            );
        }
        JSONObject insighConfig = json.optJSONObject("insight_config");
        if(insighConfig != null){
            // popup_show_time falls back to 6 when the key is absent or not numeric.
            updateFlagsUtil.setInsightPopupShowTime(insighConfig.optInt("popup_show_time", 6));
        }

        JSONObject iconTheme = json.optJSONObject("appicon");
        if(iconTheme != null){
            updateFlagsUtil.setIconTheme(iconTheme.optString("iconType"), iconTheme.optInt("enable"),
                     iconTheme.optInt("startTime"), iconTheme.optInt("endTime"));
        }

        /* 爆竹活动 */
        FirecrackersActivityInfoUtil.parseConfig(json);
        /* "温暖今夜，一切安好"-情感化活动 */
        LoveRewardEnterHelper.getInstance().parseConfig(json.optJSONObject("homepage_pop_window"));


        JSONArray bottomGroup = json.optJSONArray("bottom_bar_entry");

        // When bottom_bar_entry is missing, the stored bottom bar is not touched; only a
        // noBottomGroup event with the reason is logged, under the same conditions as the
        // null-reply case.
        if (bottomGroup != null) {
            updateFlagsUtil.setBottomJsonString(bottomGroup,getContext());
        } else {
            if (UmengAnalysisHelper.hasInit() && GlobalDataCache.getInstance().getActiveAccount().userid != -1) {
                Map<String, String> values = new HashMap<String, String>();
                values.put("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
                values.put("reason", "bottom_bar_entry==null");
                ReportProxy.logEvent(getContext(), "noBottomGroup", values);
            }
        }
        
        JSONArray profileGroup = json.optJSONArray("my_page_entry");
        // my_page_entry is passed on even when absent, so both receivers are handed null in that
        // case.
        NaviProfileDataCache.getInstance().parseProfileInfo(profileGroup);
        AdExperimentConfig.getInstance().saveProfileInfo(profileGroup);

        // goat_debug_ad_scan defaults to true when the key is absent or JSON null, through
        // parseConfigSwitch.
        updateFlagsUtil.setGoatDebugAdScanEnabled(parseConfigSwitch(json.opt("goat_debug_ad_scan"), true));

        long timestamp = JsonUtil.readLongFromJson(json, "systime", 0L);
        // A zero, negative or missing systime leaves both mDiff and the saved server offset
        // unchanged.
        if (timestamp > 0) {
            mDiff = TimeUtil.calculateTimeOffset(timestamp);
            GlobalDataCache.saveServerDiffTime(mDiff);
        }
        
        JSONObject tmpObj = json.optJSONObject("client");
        if (tmpObj != null) {
            // Any positive num marks a new client version, for example num 2 gives true and 0
            // gives false.
            updateFlagsUtil.setHasNewClientVersion(tmpObj.optInt("num") > 0);
        }

        tmpObj = json.optJSONObject("activity");
        if (tmpObj != null) {
            updateFlagsUtil.setNewActivityCount(tmpObj.optInt("num"), tmpObj.optString("name"));
        }

        tmpObj = json.optJSONObject("message");
        if (tmpObj != null) {
            updateFlagsUtil.setNewMessageCount(tmpObj.optInt("num"));
        }

        tmpObj = json.optJSONObject("feedback");
        if (tmpObj != null) {
            updateFlagsUtil.setNewFeedbackCount(tmpObj.optInt("num"));
        }

        tmpObj = json.optJSONObject("navigator");
        // The last channel id changes only when num is non-zero and name is non-empty, so a reply
        // with num 0 keeps the old id for the next request's nid parameter.
        if (tmpObj != null && tmpObj.optInt("num") != 0 && !TextUtils.isEmpty(tmpObj.optString("name"))) {
            updateFlagsUtil.setLastUpdatedChannelId(tmpObj.optString("name"));
        }

        tmpObj = json.optJSONObject("apptab");
        if (tmpObj != null && tmpObj.optInt("num") != 0 && !TextUtils.isEmpty(tmpObj.optString("name"))) {
            updateFlagsUtil.setLastAppGroupId(tmpObj.optString("name"));
        }

        tmpObj = json.optJSONObject("test_drive");
        if (tmpObj != null) {
            updateFlagsUtil.setTestDriveUrl(tmpObj.optBoolean("on"), tmpObj.optString("url"));
        }

        tmpObj = json.optJSONObject("special_selling");
        if (tmpObj != null) {
            updateFlagsUtil.setSpecialSellingUrl(tmpObj.optBoolean("on"), tmpObj.optString("url"), tmpObj.optInt("ts"));
        }

        tmpObj = json.optJSONObject("yidianhao");
        if (tmpObj != null) {
            updateFlagsUtil.setyidianhaoUrl(tmpObj.optBoolean("on"), tmpObj.optString("url"));
        }

        // A missing lx_wallet clears the pocket URL to off and empty, while a missing lx_plan
        // below leaves the stored richman URL as it was.
        tmpObj = json.optJSONObject("lx_wallet");
        if (tmpObj != null) {
            updateFlagsUtil.setPocketUrl(tmpObj.optBoolean("on"), tmpObj.optString("url"));
        } else {
            updateFlagsUtil.setPocketUrl(false, "");
        }

        tmpObj = json.optJSONObject("lx_plan");
        if (tmpObj != null) {
            updateFlagsUtil.setRichmanUrl(tmpObj.optBoolean("on"), tmpObj.optString("url"));
        }

        // A missing key turns 4G GIF playback off.
        updateFlagsUtil.set4gGifEnable(json.optBoolean("4g_gif_enable", false));

        JSONObject grayTheme = json.optJSONObject("graytheme");
        // A missing graytheme stores a 0 to 0 window.
        if (grayTheme != null) {
            updateFlagsUtil.setGraySkinInfo(grayTheme.optInt("startTime"), grayTheme.optInt("endTime"));
        }else{
            updateFlagsUtil.setGraySkinInfo(0,0);
        }

        //广告相关开关设置
        AdExperimentConfig.getInstance().readAdConfig(json);

        // 红包浮标
        JSONObject marketHongBao = json.optJSONObject("marketHongBao");
        // The red-packet float is shown only when icon and url are both non-empty, both times are
        // present, and the current server time falls inside the window.
        if (marketHongBao != null) {
            long startTime = 0;
            long endTime = 0;
            String icon = null;
            String url = null;
            boolean showHongBao = false;
            try {
                startTime = JsonUtil.readLongFromJson(marketHongBao, "startTime", -1);
                endTime = JsonUtil.readLongFromJson(marketHongBao, "endTime", -1);
                // getString throws when a key is missing, and the catch leaves icon or url null,
                // which keeps showHongBao false.
                icon = marketHongBao.getString("icon");
                url = marketHongBao.getString("url");
            } catch (JSONException ignored) {
            }
            showHongBao = !TextUtils.isEmpty(icon) && !TextUtils.isEmpty(url) && startTime != -1 && endTime != -1;
            if (showHongBao) {
                long cur = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
                // Window bounds are in seconds and are scaled to milliseconds: startTime
                // 1700000000 becomes 1700000000000, compared against server-adjusted current time,
                // with both ends inclusive.
                showHongBao = cur >= startTime * 1000L && cur <= endTime * 1000L;
            }
            if (showHongBao) {
                AdvertisementCard card = new AdvertisementCard();
                card.setAid(8080808081L);
                card.setImageUrl(icon);
                card.setClickUrl(url);
                BuoyAdManager.getInstance().showBrandPromotion(card);
            }
        }

        //安装配置
        InstallerConfig.getInstance().parse(json.optJSONObject("install_config"));

        // Called even when hbpack is absent, so checkUpdate receives null in that case.
        WebAppManager.getInstance().checkUpdate(json.optJSONObject("hbpack"));
        JSONArray plugins = json.optJSONArray("plugins");
        if (null != plugins) {
            // Each entry whose parse succeeds is added under its name; entries that fail to parse
            // are dropped, and entries sharing a name go to addPlugin once each, in array order.
            for (int i = 0; i < plugins.length(); i++) {
                JSONObject obj = plugins.optJSONObject(i);
                YdPluginInfo pluginInfo = new YdPluginInfo();
                if (pluginInfo.parse(obj)) YdPluginManager.getInstance().addPlugin(pluginInfo.name, pluginInfo);
            }
        }
        // The silent download is started whether or not the reply had a plugins array.
        YdPluginManager.getInstance().silentdownloadPlugin();
        //更新Url拉起白名单
        HashSet<String> schemeWhiteList = new HashSet<>();
        JSONArray whiteListArray = json.optJSONArray("scheme_white_list");
        if (null != whiteListArray) {
            for (int i = 0; i < whiteListArray.length(); i++) {
                String schemeUrl = whiteListArray.optString(i);
                schemeWhiteList.add(schemeUrl);
            }
        }
        // The set is rebuilt on every reply, so a missing scheme_white_list replaces the previous
        // list with an empty set; duplicate entries collapse in the HashSet.
        AdGlobalConfig.getInstance().setSplashSchemeWhiteList(schemeWhiteList);

        //H5拉起白名单
        HashSet<String> h5WhiteList = new HashSet<>();
        JSONArray h5WhiteListArray = json.optJSONArray("h5_white_list");
        if (null != h5WhiteListArray) {
            for (int i = 0; i < h5WhiteListArray.length(); i++) {
                String schemeUrl = h5WhiteListArray.optString(i);
                h5WhiteList.add(schemeUrl);
            }
        }
        // Same rule as the scheme list: a missing h5_white_list stores an empty set.
        GlobalConfig.getInstance().setH5SchemeWhiteList(h5WhiteList);

        //文章Url拉起白名单
        HashSet<String> docWhiteList = new HashSet<>();
        JSONArray docWhiteListArray = json.optJSONArray("doc_white_list");
        if (null != docWhiteListArray) {
            for (int i = 0; i < docWhiteListArray.length(); i++) {
                String schemeUrl = docWhiteListArray.optString(i);
                docWhiteList.add(schemeUrl);
            }
        }
        // Same rule again: a missing doc_white_list stores an empty set.
        GlobalConfig.getInstance().setDocSchemeWhiteList(docWhiteList);

        //资讯反馈理由列表
        JSONArray dislikeReasons = json.optJSONArray("system_dislike_reasons");
        if (dislikeReasons != null) {
            // Stored as the raw JSON array text and only when present, so a missing key keeps the
            // earlier list.
            GlobalConfig.getInstance().setDocFeedbackReasonList(dislikeReasons.toString());
        }

        //上报后台接口中加入userid
        BaseAPITask.setRealTimeUserId(json.optBoolean("enable_realtime_userid", false));

        //parse 大鱼 小鱼个性化
        JSONArray configurableServiceList = json.optJSONArray("third_services");
        if(configurableServiceList != null){
            // A TypeToken keeps the generic ArrayList<ThirdServiceBean> type, so elements are
            // built as ThirdServiceBean and not as plain maps.
            Type type =  new TypeToken<ArrayList<ThirdServiceBean>>() {}.getType();
            ArrayList<ThirdServiceBean> openApps = (ArrayList<ThirdServiceBean>) JsonUtil.fromJson(configurableServiceList.toString(),type) ;
            ThirdProcessHelper.addGroup(openApps);
        }

        //是否展示创建频道入口
        OldExperimentManager.getInstance().setCreateChannelGroupEnabled(json.optBoolean("ifolder", false));
        //积分分值
        String prizeString = json.optString("checkin_prize");
        if (!TextUtils.isEmpty(prizeString)) {
            // Splits on either an ASCII comma or a full-width comma, so "5,10，15,20,25,30,50"
            // yields 7 values.
            String[] prizes = prizeString.split("[,，]");
            // Only a list of exactly seven values is applied; any other count leaves the coin
            // values unchanged.
            if (prizes.length == 7) {
                CoinCache cache = GlobalDataCache.getInstance().getCoinCache();
                List<Coin> coins = cache.getCoins();
                for (int i = 0; i < prizes.length; i++) {
                    coins.get(i).setValue(prizes[i]);
                }
                // The in-memory Coin objects are updated first, then the raw strings are
                // persisted, and listeners are notified last, once both hold the new values.
                CoinCache.saveCoinData(prizes);
                cache.notifyCoinChange();
            }
        }
        //是否显示积分模块
        boolean enablePoint = json.optBoolean("enable_point");
        // A missing enable_point turns the coin module off, because optBoolean defaults to false.
        GlobalDataCache.getInstance().getCoinCache().setCoinEnabled(enablePoint);
        //parse 免安装app列表
        JSONArray easyToUseApps = json.optJSONArray("hap_apps");
        SchemeUtil.parseSupportApp(easyToUseApps);
        //是否显示举报奖励提示.
        updateFlagsUtil.setReportAwardShow(json.optBoolean("enable_dislike_prize", false));
        //安全模式开关
        JSONObject safeModeJson = json.optJSONObject("android_safe_mode");
        // Safe mode is on only when the object exists and its enable is true.
        updateFlagsUtil.setSafetyMode(safeModeJson != null && safeModeJson.optBoolean("enable"));
        //搜索页隐藏一点号tab
        JSONObject searchTabJson = json.optJSONObject("wemedia_config");
        // The search tab is hidden only when wemedia_config exists and hide_search_tab is true.
        updateFlagsUtil.setHideSearchYidianhao(searchTabJson != null && searchTabJson.optBoolean("hide_search_tab"));

        JSONArray fmCategoryArray = json.optJSONArray("fm_category");
        if (fmCategoryArray != null) {
            // The shared FM category list is cleared only when the reply has fm_category, then
            // refilled with the entries that parse; a missing array keeps the old list.
            if (updateFlagsUtil.getFmCategoryCardList().size() > 0) {
                updateFlagsUtil.getFmCategoryCardList().clear();
            }
            for (int i = 0; i < fmCategoryArray.length(); i++) {
                FMCategoryCard card = new FMCategoryCard();
                if (card.parse(fmCategoryArray.optJSONObject(i))) {
                    updateFlagsUtil.getFmCategoryCardList().add(card);
                }
            }
        }

        JSONObject groupConfig = json.optJSONObject("group_config");
        if(groupConfig != null){
            // Without group_config, the scale-ad switch is set to true instead of running the
            // online config parser.
            OnlineConfigManager.getInstance().parse(groupConfig);
        }else{
            GlobalConfig.getInstance().setScaleAdEnable(true);
        }

        //显示push包的个数
        CacheUtil.setCurrentShowPushDialogNumber(json.optInt("number_showpush_increase", 0));

        JSONObject festivalRefresh=json.optJSONObject("festival_refresh_image");
        if(festivalRefresh!=null){
            // The builder setters stage the values; commit is called before downloadImages, so the
            // download runs after the new config has been committed.
            FestivalRefreshHeaderConfig.getInstance()
                    .setImageUrl(JsonUtil.parseJSONString(festivalRefresh.optJSONArray("image_url")))
                    .setStartTime(festivalRefresh.optLong("startTime"))
                    .setEndTime(festivalRefresh.optLong("endTime"))
                    .setMaxShowCountOneDay(festivalRefresh.optInt("exposeCount"))
                    .setImageWidth(festivalRefresh.optInt("image_width"))
                    .setImageHeight(festivalRefresh.optInt("image_height"))
                    .commit()
                    .downloadImages();
        }
        // 解析本地道流频道/资讯pop配置
        JSONObject localPopConfig = json.optJSONObject("local_pop_config");
        // Values from local_pop_config are read here on the calling thread and applied to
        // LocalAppManager on the UI thread further down.
        if (localPopConfig != null) {
            int popMaxNum = localPopConfig.optInt("pop_max_num", 0);
            int continuousCloseMaxNum = localPopConfig.optInt("continuous_close_max_num", 0);
            String photoWallUrl = localPopConfig.optString("photo_wall_url");
            // The photo wall URL is set right away on the calling thread, unlike the other
            // LocalAppManager settings, which wait for the posted Runnable.
            LocalAppManager.getInstance().setPhotoWallUrl(photoWallUrl);

            // 频道页pop、详情页pop
            PopConfig channelPopBean = null;
            PopConfig documentPopBean = null;
            JSONObject boxConfig = localPopConfig.optJSONObject("box_config");
            if (boxConfig != null) {
                JSONObject channel = boxConfig.optJSONObject("channel");
                // Each pop config is converted with Gson from its JSON text; a missing channel or
                // doc object leaves that config null.
                channelPopBean = channel != null ? new Gson().fromJson(channel.toString(), PopConfig.class) : null;
                JSONObject doc = boxConfig.optJSONObject("doc");
                documentPopBean = doc != null ? new Gson().fromJson(doc.toString(), PopConfig.class) : null;
            }
            // Final copies let the anonymous Runnable capture the values that were picked inside
            // the branches above.
            final PopConfig channelPop = channelPopBean;
            final PopConfig documentPop = documentPopBean;

            // 黑名单
            JSONArray channelBlackList = localPopConfig.optJSONArray("channel_black_list");
            int blackSize = 0;
            List<String> localChannelBlackList = null;
            // A missing channel_black_list passes null to LocalAppManager, not an empty list.
            if (channelBlackList != null) {
                blackSize = channelBlackList.length();
                localChannelBlackList = new ArrayList<>(blackSize);
                for (int k = 0; k < blackSize; k++) {
                    localChannelBlackList.add(channelBlackList.optString(k));
                }
            }
            final List<String> finalLocalChannelBlackList = localChannelBlackList;

            // 启用关闭功能
            final boolean enableClose = localPopConfig.optBoolean("enable_close", false);
            // When closing is disabled, the stored count of consecutive closes is cleared at once
            // on this thread.
            if (!enableClose) {
                GlobalConfig.getInstance().clearLocalDaoliuPopContinuousCloseNum();
            }

            // All six LocalAppManager settings are applied together inside one Runnable on the UI
            // thread.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    LocalAppManager localAppManager = LocalAppManager.getInstance();
                    localAppManager.setMaxPopNum(popMaxNum);
                    localAppManager.setContinuousCloseMaxNum(continuousCloseMaxNum);
                    localAppManager.setChannelPopConfig(channelPop);
                    localAppManager.setDocPopConfig(documentPop);
                    localAppManager.setLocalChannelBlackList(finalLocalChannelBlackList);
                    localAppManager.setEnableClose(enableClose);
                }
            });
        }

        // 版本更新弹窗配置
        JSONObject appPopupConfigInfo = json.optJSONObject("app_popup_config");
        if (appPopupConfigInfo != null) {
            UpdatePopupData popupData = new UpdatePopupData();
            // popupFreq defaults to 1 when absent; validTime is optional and, when missing, leaves
            // the start and end times unset.
            popupData.setImageUrl(appPopupConfigInfo.optString("image"))
                    .setConfigId(appPopupConfigInfo.optString("config_id"))
                    .setFrequency(appPopupConfigInfo.optInt("popupFreq", 1))
                    .setAction(appPopupConfigInfo.optString("action"))
                    .setActionParams(appPopupConfigInfo.optJSONObject("actionParams"));
            JSONObject validTime = appPopupConfigInfo.optJSONObject("validTime");
            if (validTime != null) {
                popupData.setStartTime(validTime.optLong("startTime"))
                        .setEndTime(validTime.optLong("endTime"));
            }
            UpdateFlagsUtil.getInstance().setUpdatePopupData(popupData);
        } else {
            // A reply without app_popup_config clears any stored update popup.
            UpdateFlagsUtil.getInstance().setUpdatePopupData(null);
        }

        // 推送弹窗配置
        JSONArray pushPopupConfig = json.optJSONArray("push_popup_config");
        if (pushPopupConfig != null) {
            UserConfig.getInstance().setPushConfigJson(pushPopupConfig.toString());
        } else {
            // A missing push_popup_config stores an empty string rather than keeping the old
            // config.
            UserConfig.getInstance().setPushConfigJson("");
        }

        // 登录隐私弹窗：1登录弹窗 0无
        if (json.has("is_check_pro")) {
            // The check runs only when the key exists; a non-numeric value falls back to 1, so
            // login privacy is allowed unless the value is some other number.
            int enable = json.optInt("is_check_pro", 1);
            GlobalConfig.getInstance().setLoginPrivateAllow(enable == 1);
        }

        //米盟广告开关
        if (json.has("open_mimeng_ad_solution")) {
            // Like the next two keys, this ad switch is written only when the reply carries it;
            // otherwise the stored value stays.
            GlobalConfig.getInstance().setOpenMiMengAdSolution(json.optBoolean("open_mimeng_ad_solution", true));
        }
        //米盟广告展示时间间隔频控
        if (json.has("mimeng_delay_time")) {
            // Falls back to 300 (5 * 60) when the key exists but is not numeric.
            GlobalConfig.getInstance().setMiMengDelayTime(json.optInt("mimeng_delay_time", 5 * 60));
        }

        //举报资讯需要呼叫的电话
        if (json.has("report_info")) {
            GlobalConfig.getInstance().setComplaintTelephone(json.optString("report_info", ""));
        }

        //lbs分级，外投广告数据回传。
        if (json.has("lbs_tier")) {
            // optInt returns 0 for a non-numeric value, so both 0 and an unparseable tier end up
            // stored as 2.
            int lbsTier = json.optInt("lbs_tier");
            if (lbsTier == 0) {
                lbsTier = 2; //默认配置
            }
            GlobalConfig.getInstance().setLbsTier(lbsTier);

        }

        /*通用激励活动数据解析*/
        JSONObject findMeObj = json.optJSONObject("find_me");
        if (null != findMeObj) {
            String startTime = findMeObj.optString("start_time");
            String endTime = findMeObj.optString("end_time");
            int userStatus = findMeObj.optInt("user_status");
            String userStartTime = findMeObj.optString("user_start_time");
            String userEndTime = findMeObj.optString("user_end_time");
            boolean isAllow = findMeObj.optBoolean("is_allow");
            String pageUrl = findMeObj.optString("page_url");
            String searchBarIcon = findMeObj.optString("search_bar_icon");
            String contentIcon = findMeObj.optString("content_icon");
            int withdrawalMoney = findMeObj.optInt("withdrawal_money");
            int status = findMeObj.optInt("status");
            JSONArray wordDictionary = findMeObj.optJSONArray("word_dictionary");
            // A missing word_dictionary is stored as the text "[]", so readers always get a JSON
            // array string.
            updateFlagsUtil.setExcitationInfo(startTime, endTime, userStatus, userStartTime, userEndTime, isAllow, pageUrl, searchBarIcon, contentIcon, withdrawalMoney, wordDictionary != null ? wordDictionary.toString() : "[]", status);
        }

        /*用户任务中心功能*/
        JSONObject data = json.optJSONObject("task_center");
        if (null != data) {
            String activityCode = data.optString("activity_code");
            String start_time = data.optString("start_time");
            String end_time = data.optString("end_time");
            int task_status = data.optInt("status");//获取页面展示所需的状态位。
            boolean isAllow = data.optBoolean("is_allow");
            String pageUrl = data.optString("page_url");
            boolean is_allow_receive_new_gift = data.optBoolean("is_allow_receive_new_gift");
            boolean is_allow_recall_gift = data.optBoolean("is_allow_recall_gift");

                JSONObject page_config = data.optJSONObject("page_config");
                if (null != page_config) {
                    String new_gift_surface = page_config.optString("new_gift_surface");
                    String new_gift_surface_zip = page_config.optString("new_gift_surface_zip");
                    String recall_gift_surface = page_config.optString("recall_gift_surface");
                    String recall_gift_surface_zip = page_config.optString("recall_gift_surface_zip");
                    UpdateFlagsUtil.getInstance().setPageInfo(new_gift_surface, new_gift_surface_zip, recall_gift_surface, recall_gift_surface_zip);
                }

                JSONObject jump_app_url = data.optJSONObject("jump_app_url");
                if (null != jump_app_url) {
                    JSONObject android = jump_app_url.optJSONObject("android");
                    String title_icon = android != null ? android.optString("icon") : "";
                    // An absent android object gives empty icon and URL, the same result as a
                    // missing jump_app_url.
                    String url = android != null ? android.optString("url") : "";
                    UpdateFlagsUtil.getInstance().setTaskJumpAppInfo(title_icon, url);
                } else
                    UpdateFlagsUtil.getInstance().setTaskJumpAppInfo("", "");

                // Stores the task-center state whose allow flags the constructor sends back as
                // task_center_allow and task_center_silent_allow.
                UpdateFlagsUtil.getInstance().setTaskCenterInfo(activityCode, start_time, end_time, task_status, isAllow, pageUrl, is_allow_receive_new_gift, is_allow_recall_gift );

        }    //任务中心字段解析结束

        // 返回用户的活跃用户状态
        int userActivityState = json.optInt("user_activity_state");
        // A missing user_activity_state stores 0.
        GlobalConfig.getInstance().setUserActivityState(userActivityState);
        // The whole reply object is handed over, not a sub-object.
        GlobalConfig.getInstance().setInsightConfig(json);
    }

    /**
     * Turns a loosely typed switch into a boolean: null or JSON null, an object without enable or
     * on, an unrecognised string, and any other type all give defValue.
     */
    public static boolean parseConfigSwitch(Object confSwitch, boolean defValue) {
        if (confSwitch == null || JSONObject.NULL.equals(confSwitch)) {
            return defValue;
        }

        if (confSwitch instanceof JSONObject) {
            if (((JSONObject) confSwitch).has("enable")) {
                // enable takes precedence over on; the inner value is resolved recursively, so
                // {"on":"off"} goes through the string branch and gives false.
                return parseConfigSwitch(((JSONObject) confSwitch).opt("enable"), defValue);
            } else if (((JSONObject) confSwitch).has("on")) {
                return parseConfigSwitch(((JSONObject) confSwitch).opt("on"), defValue);
            } else {
                return defValue;
            }
        } else if (confSwitch instanceof Boolean) {
            return ((Boolean) confSwitch);
        } else if (confSwitch instanceof Number) {
            // A number counts as on only when its int value is 1: 2 gives false, and 1.5 truncates
            // to 1 and gives true.
            return ((Number) confSwitch).intValue() == 1;
        } else if (confSwitch instanceof String) {
            // Strings are trimmed and compared without case, so " TRUE " gives true and "Off"
            // gives false.
            String value = ((String) confSwitch).trim();
            if (TextUtils.equals("1", value) || "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value)) {
                return true;
            } else if (TextUtils.equals("0", value) || "false".equalsIgnoreCase(value) || "off".equalsIgnoreCase(value)) {
                return false;
            } else {
                return defValue;
            }
        } else {
            return defValue;
        }
    }
}
