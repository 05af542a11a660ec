/*
 * Builds the app-open configuration request and applies the server's answer to many client-side
 * stores. The constructor assembles a non-cacheable call to proxy/open-app-log with device
 * identity, stored app and channel state, and a fixed set of feature flags, and it selects
 * production unless the test server is configured. parseResponse then walks the response section
 * by section, writing into AppConfigManager, GlobalPrefs, AppConfig3, PopConfigState and other
 * singletons. Some sections reset their store when they are absent, while others leave the
 * previous value untouched. The parsed server time is kept in systemTime and read back through
 * getSystemTime.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.localapp.config.PopConfig;
import com.wellatro.news.ui.newslist.data.FMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeaderConfig;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.fetchnews.ThirdServiceBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.JsonUtil;

/**
 * Request app config.
 *
 */
public class AppConfigRequest extends ApiRequestTask {

    /**
     * Server time converted by DateFormatter.parseSystemTime; it stays 0 until a response carries
     * a positive systime, and a later response without one does not clear it.
     */
    public long systemTime;

    /**
     * Every parameter value is read from its store here, at construction time, so later changes to
     * those stores do not reach this request.
     */
    public AppConfigRequest(TaskFinishListener l) {
        super(l);

        apiRequest = new RequestBuilder("proxy/open-app-log");
        // Marked non-cacheable, because the response carries per-user counters and the server
        // time, which a cached copy would leave stale.
        apiRequest.setCacheable(false);
        apiName = "open-app-log";
        apiRequest.addParam("appid", "YOUR_APP_ID");
        apiRequest.addParam("yd_time_md5", DeviceIdProvider3.getTimeMd5());
        apiRequest.addParam("deviceid", DeviceInfoUtil.getDeviceId());
        apiRequest.addParam("deviceName", Build.MODEL);
        apiRequest.addParam("deviceBrand", Build.BRAND);
        apiRequest.addIntParam("os", Build.VERSION.SDK_INT);
        apiRequest.addParam("gitsha", "d3cd46035b");
        AppConfigManager mgr = AppConfigManager.getInstance();
        apiRequest.addParam("cv", mgr.getAppVersion());
        apiRequest.addParam("aid", mgr.getUserId());

        // The last message, channel and app group ids come from AppConfigManager as they stand
        // when the request is built.
        apiRequest.addParam("fid", mgr.getLatestMessageId());
        apiRequest.addParam("nid", mgr.getLastChannelId());
        apiRequest.addParam("push", PushManager2.getInstance().getPushType());

        apiRequest.addIntParam("splash_config", 1);

        // send the faked date when it is enabled
        if(DebugSwitch.isFakeDateEnabled() && !TextUtils.isEmpty(GlobalPrefs.getInstance().getMyCurrentTime())){
            // The fake date is sent only when the debug switch is on and a non-empty time string
            // is stored, so an empty preference never replaces the server date.
            apiRequest.addParam("fake_date", GlobalPrefs.getInstance().getMyCurrentTime());
        }

        apiRequest.addParam("atid", mgr.getLastAppGroupId());

        apiRequest.addIntParam("hid", DeepLinkManager.getInstance().getHid());

        apiRequest.addParam("wid", DeviceIdProvider2.getDeviceId());

        apiRequest.addParam("userRiseCS", GlobalPrefs.getInstance().getDefaultChannelPresetId());

        // Fixed true flags whose names match the test_drive, special_selling and yidianhao
        // sections that parseResponse reads back.
        apiRequest.addBoolParam("test_drive", true);

        apiRequest.addBoolParam("special_selling", true);

        apiRequest.addBoolParam("yidianhao", true);

        apiRequest.addBoolParam("lx", true);
        // useProd is only ever set to true here; on a test server it keeps whatever value the
        // builder started with.
        if(!CustomConfigAccess.getInstance().isTestServer()){
            apiRequest.useProd = true;
        }
        // Both task-center flags come from AppConfigManager at the moment of construction.
        apiRequest.addBoolParam("task_center_allow", AppConfigManager.getInstance().isTaskAllowed());
        apiRequest.addBoolParam("task_center_silent_allow", AppConfigManager.getInstance().isTaskAllowRecallGift());
    }


    /**
     * Reads the response from top to bottom into the stores. For a missing key, org.json's optX
     * calls return null, 0, false or an empty string, so an absent section either skips its block
     * or, where an else branch exists, resets the stored value.
     */
    @Override
    public void parseResponse(JSONObject json) {
        // A null body updates nothing. When the network is up and the account id is not -1, the
        // failure is logged as noBottomGroup with the reason json==null before returning.
        if (json == null) {
            if (NetworkStateUtil.isNetworkAvailable() && DataCacheManager.getInstance().getAccount().userId != -1L) {
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", String.valueOf(DataCacheManager.getInstance().getAccount().userId));
                params.put("reason", "json==null");
                ReportProxy.logEventWithParams(getAppContext(), "noBottomGroup", params);
            }
            return;
        }

        AppConfigManager config = AppConfigManager.getInstance();


        JSONObject jsonTheInvite = json.optJSONObject("checkin_activity");
        if(jsonTheInvite != null){
            // The invite entry is enabled only when checkin_entrance equals 1; any other number,
            // or a missing checkin_activity object, turns it off.
            PromotionNavigator.setInviteEnabled(jsonTheInvite.optInt("checkin_entrance", 0) == 1);
        }else{
            PromotionNavigator.setInviteEnabled(false);
        }
        // TacitConfig receives the whole response object and picks out its own keys.
        TacitConfig.parseConfig(json);
        // newtheme
        JSONObject jsonNewThemeTheTime = json.optJSONObject("newtheme");
        if (jsonNewThemeTheTime!=null){
            // Missing enable, startTime and endTime arrive as 0 and missing strings as empty, so
            // even a partial newtheme object overwrites every theme and tab bar field.
            config.setFestivalSkin(jsonNewThemeTheTime.optInt("enable"),jsonNewThemeTheTime.optInt("startTime"),jsonNewThemeTheTime.optInt("endTime"),jsonNewThemeTheTime.optString("themeType"));
            config.setTabBarTheme(jsonNewThemeTheTime.optString("tabBarTextColorSelect"),jsonNewThemeTheTime.optString("tabBarTextcolorNoselect"),jsonNewThemeTheTime.optString("tabBarBgColor"),jsonNewThemeTheTime.optString("searchBgImageNormal"),jsonNewThemeTheTime.optString("title"),jsonNewThemeTheTime.optString("screenShotImage"),jsonNewThemeTheTime.optString("refreshIcon"),jsonNewThemeTheTime.optString("type"),jsonNewThemeTheTime.optString("android_jump_url"),jsonNewThemeTheTime.optString("click_check_url"), jsonNewThemeTheTime.optString("html_url"));
        }
        // insight_config
        JSONObject jsonInsightConfig = json.optJSONObject("insight_config");
        if(jsonInsightConfig != null){
            // popup_show_time falls back to 6 when the key is absent; without an insight_config
            // object the stored value is left as it is.
            config.setInsightPopupShowTimeValue(jsonInsightConfig.optInt("popup_show_time", 6));
        }
        //appicon
        JSONObject jsonAppiconTheTime = json.optJSONObject("appicon");
        if (jsonAppiconTheTime!=null){
            // The icon config is written only when appicon exists; otherwise the previous setting
            // stays.
            config.setIconConfig(jsonAppiconTheTime.optString("iconType"),jsonAppiconTheTime.optInt("enable"),jsonAppiconTheTime.optInt("startTime"),jsonAppiconTheTime.optInt("endTime"));
        }
        ConfigDispatcher.dispatch(json);

        // Homepage Pop Window
        HomepagePopConfig.getInstance().parse(json.optJSONObject("homepage_pop_window"));

        //bottom tab
        JSONArray jsonArray = json.optJSONArray("bottom_bar_entry");
        // A missing bottom_bar_entry keeps the current tabs and, under the same network and
        // account conditions as the null-body case, logs noBottomGroup with the reason
        // bottom_bar_entry==null.
        if(jsonArray != null){
            config.updateBottomTabs(jsonArray, getAppContext());
        } else {
            if (NetworkStateUtil.isNetworkAvailable() && DataCacheManager.getInstance().getAccount().userId != -1L) {
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", String.valueOf(DataCacheManager.getInstance().getAccount().userId));
                params.put("reason", "bottom_bar_entry==null");
                ReportProxy.logEventWithParams(getAppContext(), "noBottomGroup", params);
            }
        }

        //my page
        JSONArray jsonArrayMyPageEntry = json.optJSONArray("my_page_entry");
        // The same array, possibly null, goes to both ProfileLineManager and AppConfig3.
        ProfileLineManager.getInstance().saveLines(jsonArrayMyPageEntry);
        AppConfig3.getInstance().saveProfileInfo(jsonArrayMyPageEntry);

        //system time
        long systime = JsonUtil.readLongFromJson(json, "systime", 0);
        if (systime > 0) {
            systemTime = DateFormatter.parseSystemTime(systime);
            DataCacheManager.saveDiffTime(systemTime);
        }

        JSONObject clientObj = json.optJSONObject("client");
        if (clientObj != null) {
            // Any positive num, for example 1, marks a new version; 0 or a missing num clears the
            // flag.
            config.setHasNewVersion(clientObj.optInt("num") > 0);
        }

        JSONObject activityObj = json.optJSONObject("activity");
        if (activityObj != null) {
            // Counts default to 0 when num is missing, so an object without num resets the
            // activity, message or feedback count.
            config.setNewActivity(activityObj.optInt("num"), activityObj.optString("name"));
        }

        JSONObject messageObj = json.optJSONObject("message");
        if (messageObj != null) {
            config.setNewMessageCount(messageObj.optInt("num"));
        }

        JSONObject feedbackObj = json.optJSONObject("feedback");
        if (feedbackObj != null) {
            config.setNewFeedbackCount(feedbackObj.optInt("num"));
        }

        JSONObject navigatorObj = json.optJSONObject("navigator");
        if (navigatorObj != null) {
            // The channel id is updated only when num is non-zero and name is non-empty; num 0
            // with a name set changes nothing.
            if (navigatorObj.optInt("num") != 0 && !TextUtils.isEmpty(navigatorObj.optString("name"))) {
                config.setLastUpdatedChannelId(navigatorObj.optString("name"));
            }
        }

        JSONObject apptabObj = json.optJSONObject("apptab");
        if (apptabObj != null) {
            // Same rule as navigator, applied to the last app group id.
            if (apptabObj.optInt("num") != 0 && !TextUtils.isEmpty(apptabObj.optString("name"))) {
                config.setLastAppGroupId(apptabObj.optString("name"));
            }
        }

        JSONObject testDriveObj = json.optJSONObject("test_drive");
        if(testDriveObj != null) {
            // test_drive, special_selling, yidianhao and lx_plan keep their previous settings when
            // their objects are missing, unlike lx_wallet below.
            config.setTestDrive(testDriveObj.optBoolean("on"), testDriveObj.optString("url"));
        }

        JSONObject specialSellingObj = json.optJSONObject("special_selling");
        if(specialSellingObj != null) {
            config.setSpecialSelling(specialSellingObj.optBoolean("on"), specialSellingObj.optString("url"), specialSellingObj.optInt("ts"));
        }

        JSONObject yidianhaoObj = json.optJSONObject("yidianhao");
        if(yidianhaoObj != null) {
            config.setYidianhao(yidianhaoObj.optBoolean("on"), yidianhaoObj.optString("url"));
        }

        JSONObject pocketObj = json.optJSONObject("lx_wallet");
        if(pocketObj != null) {
            config.setPocket(pocketObj.optBoolean("on"), pocketObj.optString("url"));
        } else {
            // Without lx_wallet the pocket is switched off with an empty URL, so an earlier entry
            // does not outlive a response that lacks it.
            config.setPocket(false, "");
        }

        JSONObject richmanObj = json.optJSONObject("lx_plan");
        if(richmanObj != null) {
            config.setRichman(richmanObj.optBoolean("on"), richmanObj.optString("url"));
        }

        // setEnable4gGif receives false unless 4g_gif_enable is present and true.
        config.setEnable4gGif(json.optBoolean("4g_gif_enable", false));

        JSONObject GrayObj = json.optJSONObject("graytheme");
        if (GrayObj != null) {
            config.setGraySkinTime(GrayObj.optInt("startTime"), GrayObj.optInt("endTime"));
        } else {
            // Without graytheme the window is set to 0 and 0, which replaces any earlier gray skin
            // period.
            config.setGraySkinTime(0, 0);
        }

        // AppConfig3 gets the full response and reads its own keys from it.
        AppConfig3.getInstance().parseAllConfig(json);

        JSONObject marketHongbao = json.optJSONObject("marketHongBao");
        if (marketHongbao != null) {
            String imageUrl = null, url = null;
            long startTime=0,endTime=0;
            boolean isOnTime = false;
            boolean valid = false;
            // getString throws JSONException when icon or url is missing. The empty catch leaves
            // that string null, or leaves url null after icon was read, and the validity check
            // below then rejects it.
            try {
                startTime = JsonUtil.readLongFromJson(marketHongbao, "startTime", -1);
                endTime = JsonUtil.readLongFromJson(marketHongbao, "endTime", -1);
                imageUrl = marketHongbao.getString("icon");
                url = marketHongbao.getString("url");
            }catch (JSONException e){

            }

            // Validity needs both strings non-empty and both times present, since -1 is the
            // readLongFromJson fallback for a missing time.
            valid = !(TextUtils.isEmpty(imageUrl)||TextUtils.isEmpty(url)||startTime==-1||endTime==-1);
            if(valid) {
                // Times are in seconds and are compared in milliseconds against the start of
                // today; for example, startTime 86400 becomes 86400000. Because now is midnight, a
                // window starting later today only matches from the next day, while an end time
                // later today still matches.
                long now = DateFormatter.getDayStart(System.currentTimeMillis());
                isOnTime = now >= startTime * 1000 && now <= endTime * 1000;
            }
            if (valid && isOnTime) {
                // The top card with its fixed aid is prepared only inside the window; outside it,
                // nothing is prepared and no earlier card is removed here.
                AdvertisementCard adTopCard = new AdvertisementCard();
                adTopCard.setAid(8080808081L);
                adTopCard.setImageUrl(imageUrl);
                adTopCard.setClickUrl(url);
                AdCardManager.getInstance().prepareTopCard(adTopCard);
            }

        }

        // install_config and hbpack are passed on as they are, possibly null.
        FollowingCache.getInstance().updateFromJson(json.optJSONObject("install_config"));
        DeepLinkManager.getInstance().handleHbPack(json.optJSONObject("hbpack"));
        JSONArray plugins = json.optJSONArray("plugins");
        if (plugins!=null){
            // Each entry is parsed into a fresh PluginInfo2, and only entries whose parseJson
            // returns true are registered under their name.
            for (int i = 0;i < plugins.length(); i++){
                PluginInfo2 info = new PluginInfo2();

                if (info.parseJson(plugins.optJSONObject(i))){
                    PluginManager.getInstance().addPlugin(info.name, info);
                }
            }
        }
        // restoreDownloads runs whether or not a plugins array was present.
        PluginManager.getInstance().restoreDownloads();
        JSONArray whiteListJsonArray = json.optJSONArray("scheme_white_list");
        // All three white lists are always replaced: a missing array stores an empty set, and
        // duplicate entries collapse in the HashSet.
        HashSet<String> whiteList = new HashSet<>();
        if(whiteListJsonArray != null){
            for(int i = 0; i < whiteListJsonArray.length(); ++i){
                whiteList.add(whiteListJsonArray.optString(i));
            }
        }

        DeeplinkWhitelist.getInstance().setSchemeWhitelist(whiteList);

        JSONArray h5SchemeWhiteListJsonArray = json.optJSONArray("h5_white_list");
        HashSet<String> h5SchemeWhiteList = new HashSet<>();
        if(h5SchemeWhiteListJsonArray != null){
            for(int i = 0; i < h5SchemeWhiteListJsonArray.length(); ++i){
                h5SchemeWhiteList.add(h5SchemeWhiteListJsonArray.optString(i));
            }
        }
        GlobalPrefs.getInstance().setH5SchemeWhiteList(h5SchemeWhiteList);

        JSONArray docSchemeWhiteListJsonArray = json.optJSONArray("doc_white_list");
        HashSet<String> docSchemeWhiteList = new HashSet<>();
        if(docSchemeWhiteListJsonArray != null){
            for(int i = 0; i < docSchemeWhiteListJsonArray.length(); ++i){
                docSchemeWhiteList.add(docSchemeWhiteListJsonArray.optString(i));
            }
        }
        GlobalPrefs.getInstance().setDocSchemeWhiteList(docSchemeWhiteList);

        JSONArray jsonDislikeReason = json.optJSONArray("system_dislike_reasons");
        if (jsonDislikeReason != null) {
            // Dislike reasons are stored as raw JSON text and only when present; otherwise the
            // earlier list stays.
            GlobalPrefs.getInstance().setDocFeedbackReasonList(jsonDislikeReason.toString());
        }

        // setDebug receives false when enable_realtime_userid is absent.
        setDebug(json.optBoolean("enable_realtime_userid", false));

        JSONArray thirdServices = json.optJSONArray("third_services");
        if (thirdServices !=null){
            // The anonymous TypeToken subclass keeps the generic element type, so
            // JsonUtil.fromJson can build ThirdServiceBean items from the array text.
            Type type = new TypeToken<ArrayList<ThirdServiceBean>>(){}.getType();
            List<ThirdServiceBean> beans = JsonUtil.fromJson(thirdServices.toString(),type);
            ThirdServiceHelper.handleThirdServices((ArrayList<ThirdServiceBean>) beans);
        }
        IfolderManager.getInstance().setEnabled(json.optBoolean("ifolder", false));

        String checkinPrize = json.optString("checkin_prize");
        if (!TextUtils.isEmpty(checkinPrize)) {
            // Prizes are split on an ASCII or a full-width comma and applied only when there are
            // exactly seven. For example, 10,20,30,40,50,60,70 sets items 0 to 6 in order; six or
            // eight values are ignored.
            String[] prize = checkinPrize.split("[,，]");
            if (prize.length == 7) {
                CheckInManager checkInManager = DataCacheManager.getInstance().checkInManager;
                // getCoinItems must hold at least seven items, because indexes 0 to 6 are read
                // without a size check.
                List<ItemState> checkInItemStates = checkInManager.getCoinItems();
                for (int i = 0; i < prize.length; i++) {
                    ItemState itemState = checkInItemStates.get(i);
                    itemState.setValue(prize[i]);
                }
                // The prize strings are saved and the manager is started only after all seven
                // items hold their new values.
                CheckInManager.saveCoinData(prize);
                checkInManager.notifyStart();
            }
        }
        // This runs whether or not checkin_prize was applied; a missing enable_point gives false.
        DataCacheManager.getInstance().checkInManager.setReady(json.optBoolean("enable_point"));

        SchemeUtil.setHapApps(json.optJSONArray("hap_apps"));

        config.setReportAwardShow(json.optBoolean("enable_dislike_prize", false));

        // Safe mode, and the hidden Yidianhao search tab below, are true only when their object
        // exists and the inner boolean is true; otherwise both are set to false.
        JSONObject jsonSafeMode = json.optJSONObject("android_safe_mode");
        config.setSafetyMode(jsonSafeMode != null && jsonSafeMode.optBoolean("enable"));

        JSONObject jsonWeMedia = json.optJSONObject("wemedia_config");
        config.setHideSearchYidianhao(jsonWeMedia != null && jsonWeMedia.optBoolean("hide_search_tab"));
        JSONArray fmCardArray = json.optJSONArray("fm_category");
        // When fm_category is present, the card list is cleared and refilled with the cards whose
        // parse succeeds; when it is absent, the existing cards stay.
        if(fmCardArray != null){
            if(config.getCards().size() > 0){
                config.getCards().clear();
            }
            for(int i = 0; i < fmCardArray.length(); i++){
                FMCategoryCard card = new FMCategoryCard();
                if(card.parse(fmCardArray.optJSONObject(i))){
                    config.getCards().add(card);
                }
            }
        }
        JSONObject groupJson = json.optJSONObject("group_config");
        // group_config goes to GroupConfigManager; if it is missing, scale ads are enabled
        // instead.
        if (null != groupJson) {
            GroupConfigManager.getInstance().parse(json.optJSONObject("group_config"));
        } else {
            GlobalPrefs.getInstance().setScaleAdEnabled(true);
        }

        // Defaults to 0 when number_showpush_increase is missing.
        AudioPlaybackState.setPlayCount(json.optInt("number_showpush_increase", 0));

        // festival refresh image
        JSONObject festivalRefreshJson = json.optJSONObject("festival_refresh_image");
        if (null != festivalRefreshJson) {
            int imageWidth = festivalRefreshJson.optInt("image_width");
            int imageHeight = festivalRefreshJson.optInt("image_height");
            long startTime = festivalRefreshJson.optLong("startTime");
            long endTime = festivalRefreshJson.optLong("endTime");
            int exposeCount = festivalRefreshJson.optInt("exposeCount");
            List<String> imageUrls = JsonUtils.toStringList(festivalRefreshJson.optJSONArray("image_url"));
            // All values are set on the shared FestivalRefreshHeaderConfig, committed, and then
            // the images are downloaded; missing numbers arrive as 0.
            FestivalRefreshHeaderConfig.getInstance()
                    .setImageUrl(imageUrls)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setMaxShowCountOneDay(exposeCount)
                    .setImageWidth(imageWidth)
                    .setImageHeight(imageHeight)
                    .commit()
                    .downloadImages();
        }

        // local pop config
        JSONObject localPopJson = json.optJSONObject("local_pop_config");
        if (null != localPopJson) {
            // Both limits default to 0 when their keys are missing.
            final int index =localPopJson.optInt("pop_max_num", 0);
            final int count = localPopJson.optInt("continuous_close_max_num", 0);
            String photoWallUrl = localPopJson.optString("photo_wall_url");
            // The photo wall URL is set directly, while the remaining pop values are applied later
            // inside the posted Runnable.
            PopConfigState.getInstance().setUrl(photoWallUrl);

            JSONObject box_config = localPopJson.optJSONObject("box_config");
            PopConfig primaryConfig = null;
            PopConfig secondaryConfig = null;
            // Each box config is deserialized by Gson from the object's JSON text; a missing
            // channel or doc entry leaves that config null.
            if (box_config != null) {
                JSONObject channel_json = box_config.optJSONObject("channel");
                if (channel_json != null) {
                    primaryConfig = new Gson().fromJson(channel_json.toString(), PopConfig.class);
                }
                JSONObject doc_json = box_config.optJSONObject("doc");
                if (doc_json != null) {
                    secondaryConfig = new Gson().fromJson(doc_json.toString(), PopConfig.class);
                }
            }

            List<String> popIds = null;
            JSONArray channel_black_list = localPopJson.optJSONArray("channel_black_list");
            // popIds stays null, not empty, when channel_black_list is absent.
            if (channel_black_list != null) {
                int len = channel_black_list.length();
                popIds = new ArrayList<>(len);
                for (int i = 0; i < len; i++) {
                    popIds.add(channel_black_list.optString(i));
                }
            }

            final boolean visible = localPopJson.optBoolean("enable_close", false);

            // With enable_close false or missing, the stored close count is reset before the state
            // update is posted.
            if (!visible) {
                GlobalPrefs.getInstance().resetLocalDaoliuCloseNum();
            }
            // primaryConfig, secondaryConfig and popIds are assigned in branches, so they are not
            // effectively final; these final copies let the anonymous Runnable capture them.
            final PopConfig finalPrimaryConfig = primaryConfig;
            final PopConfig finalSecondaryConfig = secondaryConfig;
            final List<String> finalPopIds = popIds;
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    // All six PopConfigState fields are set together in this single Runnable
                    // handed to ThreadUtils.post2UI.
                    PopConfigState state = PopConfigState.getInstance();
                    state.setIndex(index);
                    state.setCount(count);
                    state.setPrimaryConfig(finalPrimaryConfig);
                    state.setSecondaryConfig(finalSecondaryConfig);
                    state.setPopIds(finalPopIds);
                    state.setVisible(visible);
                }
            });
        }

        //App启动弹窗配置
        JSONObject appPopupConfig = json.optJSONObject("app_popup_config");
        if(appPopupConfig != null) {
            // popupFreq defaults to 1. validTime is optional, and when it is absent no start or
            // end time is set on the record.
            EventRecord eventRecord = new EventRecord();
            eventRecord.setLabel(appPopupConfig.optString("image")).setKey(appPopupConfig.optString("config_id")).setLevel(appPopupConfig.optInt("popupFreq", 1))
                    .setValue(appPopupConfig.optString("action")).setExtras(appPopupConfig.optJSONObject("actionParams"));
            JSONObject validTime = appPopupConfig.optJSONObject("validTime");
            if (validTime!=null) {
                eventRecord.setStartTime(validTime.optLong("startTime")).setEndTime(validTime.optLong("endTime"));
            }
            AppConfigManager.getInstance().setSkinTheme(eventRecord);
        }else{
            // Without app_popup_config the skin theme record is cleared with null.
            AppConfigManager.getInstance().setSkinTheme(null);
        }

        JSONArray pushPopupConfig = json.optJSONArray("push_popup_config");
        if(pushPopupConfig != null) {
            // The push popup config is stored as JSON text, or as an empty string when missing,
            // which replaces any earlier value.
            AppSession.getInstance().setPushConfigJson(pushPopupConfig.toString());
        }else{
            AppSession.getInstance().setPushConfigJson("");
        }

        // These keys are guarded by has(), so an absent key keeps the stored preference. The optX
        // fallbacks only apply when the key exists but its value cannot be converted.
        if (json.has("is_check_pro")){
            GlobalPrefs.getInstance().setLoginPrivateAllow(json.optInt("is_check_pro", 1) == 1);
        }
        if (json.has("open_mimeng_ad_solution")){
            GlobalPrefs.getInstance().setOpenMimengAdSolution(json.optBoolean("open_mimeng_ad_solution", true));
        }
        if (json.has("mimeng_delay_time")){
            GlobalPrefs.getInstance().setMimengDelayTime(json.optInt("mimeng_delay_time", 300));
        }
        if (json.has("report_info")){
            GlobalPrefs.getInstance().setComplaintTelephone(json.optString("report_info",""));
        }

        if(json.has("lbs_tier")){
            int lbsTier = json.optInt("lbs_tier");
            // Both 0 and a non-numeric lbs_tier, which optInt turns into 0, are stored as 2; 3,
            // for example, is stored as 3.
            if(lbsTier == 0)
                lbsTier = 2;
            GlobalPrefs.getInstance().setLbSTier(lbsTier);
        }

        JSONObject findMeObj = json.optJSONObject("find_me");
        if (findMeObj != null) {
            // Missing strings come through as empty strings, and missing numbers and flags as 0
            // and false.
            String startTime = findMeObj.optString("start_time");
            String endTime = findMeObj.optString("end_time");
            int userStatus = findMeObj.optInt("user_status");
            String userStartTime = findMeObj.optString("user_start_time");
            String userEndTime = findMeObj.optString("user_end_time");
            boolean isAllow = findMeObj.optBoolean("is_allow");
            String pageUrl = findMeObj.optString("page_url");
            String searchBarIcon = findMeObj.optString("search_bar_icon");
            String contentIcon = findMeObj.optString("content_icon");
            int withdrawMoYuan = findMeObj.optInt("withdrawal_money");
            int status = findMeObj.optInt("status");
            JSONArray jsonArray1 = findMeObj.optJSONArray("word_dictionary");
            // word_dictionary is kept as JSON text, with [] when it is missing.
            String wordDictionary = jsonArray1 != null ? jsonArray1.toString() : "[]";

            AppConfigManager.getInstance().setRpConfig(startTime,endTime,userStatus,userStartTime,userEndTime,isAllow,pageUrl,searchBarIcon,contentIcon,withdrawMoYuan,wordDictionary,status);
        }

        JSONObject taskCenterObj = json.optJSONObject("task_center");
        if(taskCenterObj != null){
            // Missing task fields become empty strings, 0 or false before setTaskConfig stores
            // them.
            String activity_code = taskCenterObj.optString("activity_code");
            String start_time = taskCenterObj.optString("start_time");
            String end_time = taskCenterObj.optString("end_time");
            int status =taskCenterObj.optInt("status");
            boolean isAllow = taskCenterObj.optBoolean("is_allow");
            String pageUrl =taskCenterObj.optString("page_url");
            boolean allowReceiveNewGift = taskCenterObj.optBoolean("is_allow_receive_new_gift");
            boolean isAllowRecallGift = taskCenterObj.optBoolean("is_allow_recall_gift");

            JSONObject pageConfigObj = taskCenterObj.optJSONObject("page_config");
            // Gift surfaces are updated only when page_config exists; otherwise the earlier ones
            // stay.
            if(pageConfigObj != null){
                String newGiftSurface =pageConfigObj.optString("new_gift_surface");
                String newGiftSurfaceZip =pageConfigObj.optString("new_gift_surface_zip");
                String recallGiftSurface =pageConfigObj.optString("recall_gift_surface");
                String recallGiftSurfaceZip =pageConfigObj.optString("recall_gift_surface_zip");
                AppConfigManager.getInstance().setRecallGiftSurface(newGiftSurface, newGiftSurfaceZip, recallGiftSurface, recallGiftSurfaceZip);
            }

            JSONObject jumpAppObj = taskCenterObj.optJSONObject("jump_app_url");
            // A missing jump_app_url or android object stores an empty icon and URL, which clears
            // the task icon.
            if(jumpAppObj != null){
                JSONObject androidObj = jumpAppObj.optJSONObject("android");
                String icon = androidObj != null ? androidObj.optString("icon") : "";
                String androidUrl = androidObj != null ? androidObj.optString("url") : "";
                AppConfigManager.getInstance().setTaskIcon(icon, androidUrl);
            }else{
                AppConfigManager.getInstance().setTaskIcon("","");
            }

            AppConfigManager.getInstance().setTaskConfig(activity_code, start_time, end_time, status, isAllow, pageUrl, allowReceiveNewGift, isAllowRecallGift);
        }

        // user_activity_state
        int userActivityState = json.optInt("user_activity_state");
        GlobalPrefs.getInstance().setUserActivityState(userActivityState);

        // parse insight config
        GlobalPrefs.getInstance().parseInsightConfig(json);
    }

    /**
     * Returns the last parsed server time, or 0 if this instance has never seen a positive
     * systime.
     */
    public long getSystemTime() {
        return systemTime;
    }
}
