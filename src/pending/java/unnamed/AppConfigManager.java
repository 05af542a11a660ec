/*
 * Keeps one shared, in-memory copy of server-driven app settings and persists it through
 * SettingsUtil. These settings cover the festival and gray skins, the tab bar theme, bottom tabs,
 * task and rp campaign values, and unread counters. Most setters update a field and then write it,
 * either under its own key or through savePreferences(), which writes only a subset of fields.
 * loadPreferences() restores those keys when the object is built and ends with checkFestival(), so
 * festivalActive is ready from the start. Skin images are downloaded into a hash-named cache
 * directory. Skin and tab changes are announced to the UI through EventBus events.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.network.util.AESUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.api.misc.ActivityVersionUtil;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.yddownload.download.YDDownloadListener;
import com.wellatro.news.ui.lovereward.event.TaskCenterEvent;
import com.wellatro.yddownload.download.YDDownloadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.SettingsUtil;

/**
 * Singleton class that holds app config data.
 */

public class AppConfigManager {
    /**
     * Log tag used by getAppVersion().
     */
    public static final String TAG = "bg3";

    /**
     * Task and rp times are kept as the strings the server sent. isRpInWindow() parses the rp ones
     * on each call with ExcitationFlags.dateToStamp.
     */
    public String taskEndTime;
    public String iconType;
    public int iconEnable;
    /**
     * Milliseconds, converted from the seconds passed to setIconConfig().
     */
    public long iconStartTime;
    public long iconEndTime;
    public String rpStartTime;
    public String rpEndTime;
    public int rpUserStatus;
    public String rpUserStartTime;
    public String rpUserEndTime;
    public boolean rpIsAllow;
    public String rpPageUrl;
    public String rpSearchBarIcon;
    public String rpContentIcon;
    /**
     * Persisted and restored with the other rp values by setRpConfig() and loadPreferences().
     */
    public int rpWithdrawalMoney;
    public String rpDictionary;
    /**
     * Only the value 1 counts as active in isRpActive(). It is persisted under the plain key
     * "status", not an rp-prefixed one.
     */
    public int rpStatus;

    /**
     * Tab bar theme values written by setTabBarTheme(). parseBottomTabs() also copies three of
     * them into every tab, so they must be loaded before the tabs are parsed.
     */
    public String tabBarTextColorSelect;
    public String tabBarTextColorNoselect;
    public String tabBarBgColor;
    public String searchBgImageNormal;
    public String type;
    public String jumpUrl;
    public String clickCheckUrl;
    public String htmlUrl;
    public String title;
    public String screenShotImage;
    public String refreshIcon;


    /**
     * Unread counters and change markers. These are persisted by savePreferences(), except
     * appGroupChanged, which lives only in memory.
     */
    public int newMessageCount;
    public int newFeedbackCount;
    public boolean hasNewVersion;
    public int newActivityCount;
    public String newActivityName;
    public String lastUpdatedChannelId;
    public boolean appGroupChanged;
    public String lastAppGroupId;

    public boolean reportAwardShow;

    public boolean showTestDrive;
    public boolean showSpecialSelling;
    public boolean hideSearchYidianhao;

    public boolean showPocket;
    public String pocketUrl;

    /**
     * Gift surface URLs, written under their own keys by setRecallGiftSurface() and restored in
     * loadPreferences().
     */
    public String recallGiftSurfaceZip;
    public String recallGiftSurface;
    public String newGiftSurface;
    public String newGiftSurfaceZip;

    public boolean showRichman;
    public String richmanUrl;
    public boolean enable4gGif;

    public String testDriveUrl;
    public String specialSellingUrl;
    /**
     * Stored and persisted as given; this class never converts it to milliseconds.
     */
    public int specialSellingUrlUpdateTime;

    public boolean showWellaTroHao;
    public String yidianhaoUrl;
    public List<String> pushTags;

    public String taskPageUrl;
    public String taskActivityCode;
    public String taskStartTime;
    public int taskStatus;
    public boolean taskIsAllow;
    public boolean taskIsNew;
    public boolean taskAllowRecallGift;
    public String taskJumpAppScheme;
    public String taskIconUrl;
    public boolean festivalSkinEnabled;
    /**
     * Milliseconds. checkFestival() compares this window against server-adjusted time, using
     * strict bounds at both ends.
     */
    public long festivalSkinStartTime;
    public long festivalSkinEndTime;
    public String festivalSkinName = "";
    /**
     * Milliseconds. syncFestivalSkinWindow() turns on gray mode only while server time is strictly
     * inside this window.
     */
    public long graySkinStartTime;
    public long graySkinEndTime;

    // result of the last checkFestival()
    public boolean festivalActive;
    /**
     * Held in memory only; neither loadPreferences() nor savePreferences() touches it.
     */
    public EventRecord skinTheme;

    public boolean needsRefresh;
    /**
     * Defaults to 1 until loadPreferences() reads the stored value, which also falls back to 1
     * when absent.
     */
    public int signStatus = 1;
    public boolean isSafetyMode;

    public String bottomTabsJson = "";
    /**
     * Parsed form of bottomTabsJson. It is null when the JSON is empty, is an empty array, or
     * fails to parse.
     */
    public List<BottomTabConfig> bottomTabs;
    /**
     * Created eagerly when the class loads, so the constructor, and with it loadPreferences() and
     * checkFestival(), runs on first use of the class.
     */
    public static AppConfigManager instance = new AppConfigManager();
    /**
     * Final and handed out as-is by getCards(), so callers share and mutate this same list.
     */
    public final List<Card> cards = new ArrayList<>();
    /**
     * Default of 6, also used by getInsightPopupShowTime() whenever the stored value is not
     * positive.
     */
    public int insightPopupShowTime = 6;

    public AppConfigManager() {
        // Restores every persisted field before any getter can run.
        loadPreferences();
    }

    public static AppConfigManager getInstance() {
        // The field is assigned at class load, so this branch only runs if something later sets
        // instance to null.
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public int getInsightPopupShowTime() {
        // Guards against zero or negative stored values. A stored 0 or -2 yields 6, while 10 is
        // returned unchanged.
        return insightPopupShowTime > 0 ? insightPopupShowTime : 6;
    }

    public void setInsightPopupShowTimeValue(int insightPopupShowTime) {
        this.insightPopupShowTime = insightPopupShowTime;
        // Written under its own key because savePreferences() does not include this value.
        SettingsUtil.writeInt("insightPopupShowTime", insightPopupShowTime);
    }

    public void setFestivalSkin(int show, int festivalSkinStartTime, int festivalSkinEndTime, String themename) {
        this.festivalSkinEnabled = show == 1;
        // The seconds are cast to long before multiplying, so large values do not overflow int.
        // For example, 1,700,000,000 s becomes 1,700,000,000,000 ms instead of wrapping.
        this.festivalSkinStartTime = (long) festivalSkinStartTime * 1000;
        this.festivalSkinEndTime = (long) festivalSkinEndTime * 1000;
        this.festivalSkinName = themename;
        // savePreferences() covers all four festival skin fields, so the whole new window is
        // persisted at once.
        this.savePreferences();
    }

    public void setTabBarTheme(String tabBarTextColorSelect, String tabBarTextColorNoselect, String tabBarBgColor, String searchBgImage, String title, String screenShotImage, String refreshIcon, String type, String jumpUrl, String clickCheckUrl, String htmlUrl) {
        this.tabBarTextColorSelect = tabBarTextColorSelect;
        this.tabBarTextColorNoselect = tabBarTextColorNoselect;
        this.tabBarBgColor = tabBarBgColor;
        this.searchBgImageNormal = searchBgImage;
        this.title = title;
        this.screenShotImage = screenShotImage;
        this.refreshIcon = refreshIcon;
        this.type = type;
        this.jumpUrl = jumpUrl;
        this.clickCheckUrl = clickCheckUrl;
        this.htmlUrl = htmlUrl;
        SettingsUtil.writeString("tabBarTextColorSelect", tabBarTextColorSelect);
        // The key spells "Textcolor" with a lowercase c, and loadPreferences() reads the same
        // spelling. Both must change together.
        SettingsUtil.writeString("tabBarTextcolorNoselect", tabBarTextColorNoselect);
        SettingsUtil.writeString("tabBarBgColor", tabBarBgColor);
        SettingsUtil.writeString("searchBgImageNormal", searchBgImage);
        SettingsUtil.writeString("title", title);
        SettingsUtil.writeString("screenShotImage", screenShotImage);
        SettingsUtil.writeString("refreshIcon", refreshIcon);
        SettingsUtil.writeString("type", type);
        SettingsUtil.writeString("jump_url", jumpUrl);
        SettingsUtil.writeString("click_check_url", clickCheckUrl);
        SettingsUtil.writeString("html_url", htmlUrl);
        // Starts background downloads of both theme images. Once one finishes, its callback may
        // re-evaluate checkFestival() and turn the festival skin on.
        preloadSkinImage(screenShotImage);
        preloadSkinImage(searchBgImage);
        LogUtils.d("ydSkin", "setFestivalSkinTheme post UpdateTopBarEvent");
        // Sticky, so a top bar that subscribes later still receives the latest theme change.
        EventBus.getDefault().postSticky(new SimpleEvent2());
    }

    /**
     * Holds the last festival fetch result and stays null until fetchFestivalConfig() gets a
     * response. Every accessor below returns 0 or does nothing while it is null.
     */
    public ShareParams festivalState;

    public int getFestivalCounter() {
        return festivalState == null ? 0 : festivalState.index;
    }

    public int getFestivalTotal() {
        return festivalState == null ? 0 : festivalState.count;
    }

    public int getFestivalRemaining() {
        // The remaining value is read from festivalState.type, not from a field of that name.
        return festivalState == null ? 0 : festivalState.type;
    }

    public void setGraySkinTime(int graySkinStartTime, int graySkinEndTime) {
        // Seconds are converted to milliseconds using long arithmetic, as in setFestivalSkin().
        this.graySkinStartTime = (long) graySkinStartTime * 1000;
        this.graySkinEndTime = (long) graySkinEndTime * 1000;
        SettingsUtil.writeLong("graySkinStartTime", this.graySkinStartTime);
        SettingsUtil.writeLong("graySkinEndTime", this.graySkinEndTime);
        // Recomputes gray mode right away, so a window that already covers the current time takes
        // effect without waiting for a restart.
        syncFestivalSkinWindow();
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
        // Writes the full savePreferences() subset, not just this flag.
        this.savePreferences();
    }

    public String getUserId() {
        // Returns the activity page id from ActivityVersionUtil as a string, not any account id.
        return String.valueOf(ActivityVersionUtil.getInstance().getActivityPageId());
    }

    public void setHideSearchYidianhao(boolean hide) {
        hideSearchYidianhao = hide;
        // The lowercase "yidianhao" in the key matches loadPreferences(). The field name uses a
        // different case.
        SettingsUtil.writeBoolean("hideSearchyidianhao", hide);
    }

    public String getLastAppGroupId() {
        return lastAppGroupId;
    }

    /**
     * Icon values are written here under their own keys because savePreferences() does not include
     * them. Times arrive in seconds and are stored in milliseconds.
     */
    public void setIconConfig(String iconType, int iconEnable, int iconStartTime, int iconEndTime) {
        this.iconType = iconType;
        this.iconEnable = iconEnable;
        this.iconStartTime = (long) iconStartTime * 1000;
        this.iconEndTime = (long) iconEndTime * 1000;
        SettingsUtil.writeString("iconType", iconType);
        SettingsUtil.writeInt("iconEnable", iconEnable);
        SettingsUtil.writeLong("iconStartTime", this.iconStartTime);
        SettingsUtil.writeLong("iconEndTime", this.iconEndTime);

    }

    public String getLatestMessageId() {
        FeedbackMessage lastMessage = FeedbackMessageDb.getLast();
        // Returns "-1" when there is no stored message or its id is empty, so callers always get a
        // non-empty id.
        if (lastMessage == null || TextUtils.isEmpty(lastMessage.mMessageId))
            return "-1";

        return lastMessage.mMessageId;
    }

    public String getLastChannelId() {
        // loadPreferences() stores "" when no channel id was saved, and this turns that into the
        // "-1" sentinel.
        if (TextUtils.isEmpty(lastUpdatedChannelId))
            return "-1";
        return lastUpdatedChannelId;
    }

    public void setLastAppGroupId(String lastAppGroupId) {
        // Empty ids and case-insensitive repeats are ignored, so appGroupChanged is set only on a
        // real change.
        if (TextUtils.isEmpty(lastAppGroupId) || lastAppGroupId.equalsIgnoreCase(this.lastAppGroupId))
            return;
        // During the first run the id is not recorded at all, so the first id seen afterwards will
        // still count as a change.
        if (AppRunStats.getInstance().isFirstRunTimes())
            return;
        this.lastAppGroupId = lastAppGroupId;
        // Only ever set to true in this class. Clearing it is up to its readers.
        appGroupChanged = true;
        this.savePreferences();
    }

    public String getStaticImageDir() {
        Context context = ContextUtil.getApplicationContext();
        // getExternalFilesDir returns null when shared storage is unavailable. In that case the
        // same sub-path is built under StorageUtil's image cache path.
        File dir = context.getExternalFilesDir("image" + File.separator + "static_image" + File.separator + "newTheme");
        if (dir != null)
            return dir.getAbsolutePath();
        else
            return StorageUtil.getImageCachePath() + File.separator + "static_image" + File.separator + "newTheme";
    }

    public void setLastUpdatedChannelId(String lastUpdatedChannelId) {
        // Ignores empty and same-value updates, so the new-channel flag in CacheUtil is raised
        // only on a real change.
        if (TextUtils.isEmpty(lastUpdatedChannelId) || lastUpdatedChannelId.equalsIgnoreCase(this.lastUpdatedChannelId))
            return;
        CacheUtil.setHasNewUpdatedChannel(true);
        this.lastUpdatedChannelId = lastUpdatedChannelId;
        this.savePreferences();
    }

    public ShareParams getCurrentFestival() {
        return festivalState;
    }

    public void markNeedsRefresh() {
        needsRefresh = true;
    }

    /**
     * A positive count also triggers ActivityVersionUtil to refetch from the server, and the count
     * and name are persisted either way.
     */
    public void setNewActivity(int count, String name) {
        this.newActivityCount = count;
        this.newActivityName = name;
        if (count > 0) {
            ActivityVersionUtil.getInstance().fetchFromServer();
        }
        this.savePreferences();
    }

    public int getNewFeedbackCount() {
        return newFeedbackCount;
    }

    public void setNewFeedbackCount(int newFeedbackCount) {
        this.newFeedbackCount = newFeedbackCount;
        this.savePreferences();
    }

    public void setNewMessageCount(int newMsgCount) {
        newMessageCount = newMsgCount;
        this.savePreferences();
    }

    public void setVersionUpdateShown(boolean isShown) {
        // Stored in NaviProfileDataCache, not in this object. isVersionUpdate() reads back that
        // cache's aggregate flag.
        NaviProfileDataCache.getInstance().setShowNew("version_update", isShown);
    }

    public String getRefreshIcon() {
        return refreshIcon;
    }

    /**
     * These four values are written under their own keys, since savePreferences() does not cover
     * them.
     */
    public void setRecallGiftSurface(String newGiftSurface, String newGiftSurfaceZip, String recallGiftSurface, String recallGiftSurfaceZip) {

        this.newGiftSurface = newGiftSurface;
        this.newGiftSurfaceZip = newGiftSurfaceZip;
        this.recallGiftSurface = recallGiftSurface;
        this.recallGiftSurfaceZip = recallGiftSurfaceZip;
        SettingsUtil.writeString("recallGiftSurfaceZip", recallGiftSurfaceZip);
        SettingsUtil.writeString("recallGiftSurface", recallGiftSurface);
        SettingsUtil.writeString("newGiftSurfaceZip", newGiftSurfaceZip);
        SettingsUtil.writeString("newGiftSurface", newGiftSurface);
    }

    public boolean isReportAwardShow() {
        return reportAwardShow;
    }

    public void setPocket(boolean showPocket, String pocketUrl) {
        this.showPocket = showPocket;
        this.pocketUrl = pocketUrl;
        this.savePreferences();
    }

    public boolean isVersionUpdate() {
        return NaviProfileDataCache.getInstance().showProfilePageNew();
    }

    public String getRpContentIcon() {
        return rpContentIcon;
    }

    public void setReportAwardShow(boolean reportAwardShow) {
        this.reportAwardShow = reportAwardShow;
        this.savePreferences();
    }

    public String buildRedPacketListUrl(boolean isAssist) {
        // rpPageUrl must not be null, because the StringBuilder(String) constructor rejects null.
        // The appended text starts with "?", so the base is expected to have no query of its own.
        StringBuilder sb = new StringBuilder(rpPageUrl);
        if (isAssist) {
            sb.append("?page=redpacket-list&type=assist");
        } else {
            sb.append("?page=redpacket-list&type=default");
        }
        return sb.toString();
    }

    public void setRichman(boolean showRichman, String richmanUrl) {
        this.showRichman = showRichman;
        this.richmanUrl = richmanUrl;
        this.savePreferences();
    }

    /**
     * The query depends on the case. Non-assist gives page=redpacket&type=default. Assist for a
     * guest gives page=redpacket&type=assist. Assist for a signed-in user with a non-zero
     * rpUserStatus gives page=activity-home&type=assist; with rpUserStatus 0 it gives
     * page=redpacket&type=assist.
     */
    public String buildRedPacketUrl(boolean isAssist) {
        StringBuilder sb = new StringBuilder(rpPageUrl);
        if (isAssist) {
            if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                if (rpUserStatus != 0)
                    sb.append("?page=activity-home&type=assist");
                else
                    sb.append("?page=redpacket&type=assist");
            } else {
                sb.append("?page=redpacket&type=assist");
            }
        } else {
            sb.append("?page=redpacket&type=default");
        }
        return sb.toString();
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void clearNeedsRefresh() {
        needsRefresh = false;
    }

    public String getTitle() {
        return title;
    }

    public String getRpSearchBarIcon() {
        return rpSearchBarIcon;
    }

    public void setSafetyMode(boolean isSafetyMode) {
        this.isSafetyMode = isSafetyMode;
        SettingsUtil.writeBoolean("isSafetyMode", isSafetyMode);
    }


    public String getScreenShotImage() {
        return screenShotImage;
    }

    public void setPushTags(List<String> tags) {
        this.pushTags = tags;
        // The tag list is handed to the request signer as its exclude list.
        AESUtils.getInstance().setExclude(tags);
    }

    public String getSearchBgImage() {
        return searchBgImageNormal;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
        // The status is pushed to the request signer before it is persisted. loadPreferences()
        // only restores the field, with 1 as the default.
        AESUtils.getInstance().allowSign(signStatus);
        SettingsUtil.writeInt("signStatus", signStatus);
    }

    public String getTabBarBgColor() {
        if (TextUtils.isEmpty(tabBarBgColor)) {
            // When empty, this falls back to opaque white and caches it in the field without
            // persisting it, so later calls return the same value.
            tabBarBgColor = "#ffffffff";
        }
        return tabBarBgColor;
    }

    public void setSpecialSelling(boolean showSpecialSelling, String url, int updateTime) {
        this.showSpecialSelling = showSpecialSelling;
        this.specialSellingUrl = url;
        this.specialSellingUrlUpdateTime = updateTime;
        this.savePreferences();
    }

    public String getTabBarTextColorSelect() {
        return tabBarTextColorSelect;
    }

    public void setTaskConfig(String activityCode, String task_start_time, String task_end_time, int status, boolean isAllow, String task_page_url,
                              boolean is_new, boolean allowRecallGift) {
        // All eight values are written under their own keys. A sticky TaskCenterEvent then lets
        // late subscribers see the latest task setup.
        this.taskActivityCode = activityCode;
        this.taskStartTime = task_start_time;
        this.taskEndTime = task_end_time;
        this.taskStatus = status;
        this.taskIsAllow = isAllow;
        this.taskPageUrl = task_page_url;
        this.taskIsNew = is_new;
        this.taskAllowRecallGift = allowRecallGift;
        SettingsUtil.writeString("taskActivityCode", activityCode);
        SettingsUtil.writeString("taskStartTime", task_start_time);
        SettingsUtil.writeString("taskEndTime", task_end_time);
        SettingsUtil.writeInt("taskStatus", status);
        SettingsUtil.writeBoolean("taskIsAllow", isAllow);
        SettingsUtil.writeString("taskPageUrl", task_page_url);
        SettingsUtil.writeBoolean("taskIsNew", is_new);
        SettingsUtil.writeBoolean("taskAllowRecallGift", allowRecallGift);
        EventBus.getDefault().postSticky(new TaskCenterEvent());
    }

    public String getTabBarTextColorNoselectValue() {
        return tabBarTextColorNoselect;
    }

    public void setTaskIcon(String taskIconUrl, String taskJumpAppScheme) {
        this.taskIconUrl = taskIconUrl;
        this.taskJumpAppScheme = taskJumpAppScheme;
        SettingsUtil.writeString("taskIconUrl", taskIconUrl);
        SettingsUtil.writeString("taskJumpAppScheme", taskJumpAppScheme);
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public void setTestDrive(boolean showTestDrive, String url) {
        this.showTestDrive = showTestDrive;
        this.testDriveUrl = url;
        this.savePreferences();
    }

    public String getTaskJumpAppScheme() {
        return taskJumpAppScheme;
    }

    public void setSkinTheme(EventRecord eventRecordImpl) {
        this.skinTheme = eventRecordImpl;
    }

    public String getTaskPageUrl() {
        return taskPageUrl;
    }

    public void setYidianhao(boolean showYidianhao, String url) {
        this.showWellaTroHao = showYidianhao;
        this.yidianhaoUrl = url;
        this.savePreferences();
    }

    public String getPushArticlePopUrl() {
        // Appends a fixed query to the stored task page URL, so the base is expected to have no
        // query.
        return taskPageUrl + "?from=push_article_pop";
    }

    /**
     * Time of the last festival fetch request, used by fetchFestivalConfig() to limit requests to
     * one per ten minutes.
     */
    public long lastFetchTime;

    public void fetchFestivalConfig(boolean withRefer, final boolean isLocal) {
        // 1000 * 60 * 10 is 600,000 ms. A call 5 minutes after the last one is skipped unless
        // withRefer is true.
        if ((System.currentTimeMillis() - lastFetchTime > 1000 * 60 * 10) || withRefer) {
            // Stamped before the request runs, so a failed request also starts the ten-minute
            // wait.
            lastFetchTime = System.currentTimeMillis();
            // The use case is given the io scheduler for work and the Android main-thread
            // scheduler for delivery, so onNext is expected to run on the main thread.
            FestivalConfigRequest useCase = new FestivalConfigRequest(
                    Schedulers.io(),
                    AndroidSchedulers.mainThread(),
                    CommentRepository.getInstance());
            useCase.execute(null, new DefaultDisposableObserver<MessageBatch>() {

                @Override
                public void onNext(MessageBatch type) {
                    // Replaces festivalState as a whole, then posts its count and text so
                    // listeners can refresh.
                    festivalState = new ShareParams(type, isLocal);
                    EventBus.getDefault().post(new StatusEvent2(festivalState.count, festivalState.text));
                }
            });
        }
    }

    /**
     * Recomputes festivalActive from the stored festival window and skin state. A missing
     * permission forces it to false before anything else is checked.
     */
    public void checkFestival() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            festivalActive = false;
            return;
        }
        boolean enableFestival = isFestivalSkinEnabled();
        long festivalStartTime = getFestivalSkinStartTime();
        long festivalEndTime = getFestivalSkinEndTime();
        // Device time is converted to server time, so a wrong local clock does not move the
        // window.
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

        // All five conditions must hold: enabled, strictly inside the window, no local skin in
        // use, and the search background image already cached.
        festivalActive = enableFestival
                && currentTime > festivalStartTime
                && currentTime < festivalEndTime
                && !SkinLoaderProvider.getInstance().isLocalSkinId
                && isTabBarBgDownloaded();
        // allTabImagesDownloaded() is only logged here and does not affect festivalActive.
        LogUtils.d("ydSkin", "checkFestival enableFestival = " + enableFestival
                + ", currentTime > festivalStartTime = " + (currentTime > festivalStartTime)
                + ", currentTime < festivalEndTime = " + (currentTime < festivalEndTime)
                + ", !SkinLoaderProvider.getInstance().isLocalSkinId = " + !SkinLoaderProvider.getInstance().isLocalSkinId
                + ", checkTabbarBgDownloaded = " + isTabBarBgDownloaded()
                + ", checkImgIsDownloaded = " + allTabImagesDownloaded());
    }

    public String getTypeValue() {
        return type;
    }

    public boolean isFestivalActive() {
        return festivalActive;
    }

    public EventRecord getSkinTheme() {
        return skinTheme;
    }

    /**
     * A null tab list counts as not downloaded, while an empty list passes. A tab fails if either
     * icon is missing, or if it has a background URL whose file is not cached.
     */
    public boolean allTabImagesDownloaded() {
        if (bottomTabs == null)
            return false;
        for (BottomTabConfig tab : bottomTabs) {
            if (TextUtils.isEmpty(tab.getCachedSelectedIconFile()) ||
                    TextUtils.isEmpty(tab.getCachedIconFile()) ||
                    (!TextUtils.isEmpty(tab.backgroundUrl) && TextUtils.isEmpty(tab.getCachedBackgroundFile())))
                return false;
        }
        return true;
    }

    public boolean isEnable4gGif() {
        return enable4gGif;
    }

    public boolean isHideSearchYidianhao() {
        return hideSearchYidianhao;
    }

    public String getRpPageUrl() {
        return rpPageUrl;
    }

    public String getClickCheckUrl() {
        return clickCheckUrl;
    }

    public boolean isTaskNew() {
        return taskIsNew;
    }

    public boolean isTaskAllowed() {
        return taskIsAllow;
    }

    public boolean isTaskAllowRecallGift() {
        return taskAllowRecallGift;
    }

    public boolean isNeedsRefresh() {
        return needsRefresh;
    }

    public String getYidianhaoUrl() {
        return yidianhaoUrl;
    }

    public void preloadSkinImage(final String url) {
        // Skips empty URLs and images already on disk, so repeated theme updates do not download
        // the same file again.
        if (!TextUtils.isEmpty(url) && TextUtils.isEmpty(getCachedImagePath(url))) {
            if (!GlobalPrefs.getInstance().isAllowGxbPermission()) return;
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    // The file name is url.hashCode() in the static image directory, which is
                    // exactly the path getCachedImagePath() checks.
                    YDDownloadManager.Companion.getInstance()
                            .addTask(new DownloadRequestBuilder().setUrl(url).setPath(getStaticImageDir()).setName(String.valueOf(url.hashCode())).setForceDownload(true).build(), new YDDownloadListener() {

                                @Override
                                public void onStart(@NonNull String url, long accurate, long total, float percent) {
                                }

                                @Override
                                public void onProgress(@NonNull String url, long accurate, long total, float percent) {

                                }

                                @Override
                                public void onResume(@NonNull String url, long accurate, long total, float percent) {

                                }

                                @Override
                                public void onPause(@NonNull String url) {

                                }

                                @Override
                                public void onCancel(@NonNull String url) {
                                }

                                @Override
                                public void onFinish(@NonNull String url, @NonNull File file) {
                                    LogUtils.d("ydSkin", "downloadImg url = " + url);
                                    // Re-checks only when the festival skin is off. A finished
                                    // image may be the last missing piece, and the event is posted
                                    // only if the re-check turns it on.
                                    if (!isFestivalActive()) {
                                        SkinManager.getInstance().updateSkin(true, AppConfigManager.getInstance().getFestivalSkinName());
                                        checkFestival();
                                        if (isFestivalActive()) {
                                            LogUtils.d("ydSkin", "downloadImg post UpdateTopBarEvent");
                                            EventBus.getDefault().postSticky(new SimpleEvent2());
                                        }
                                    }
                                }

                                @Override
                                public void onError(@NonNull String url, @Nullable String reason) {
                                }
                            });
                }
            });
        }
    }

    public String getCachedImagePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Must match the download path in preloadSkinImage(). Hash codes can be negative, so a
        // name such as "-12345" is possible.
        String staticImagePath = getStaticImageDir() + File.separator + url.hashCode();

        File staticFile = new File(staticImagePath);
        if (staticFile.exists()) {
            return staticImagePath;
        }

        return "";
    }

    public void setFestivalSkinNameValue(String festivalSkinName) {
        this.festivalSkinName = festivalSkinName;
        this.savePreferences();
    }

    public List<BottomTabConfig> getBottomTabs() {
        return bottomTabs;
    }

    /**
     * Synchronized so concurrent parses do not interleave. Empty input and an empty array both
     * return null, and if the JSONArray constructor throws, null is returned as well.
     */
    public final synchronized List<BottomTabConfig> parseBottomTabs(String tabsJson) {
        List<BottomTabConfig> result = null;
        if (!TextUtils.isEmpty(tabsJson)) {
            try {
                JSONArray array = new JSONArray(tabsJson);
                if (array.length() == 0) {
                    return null;
                }
                int length = array.length();
                result = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject jo = array.optJSONObject(i);
                    if (jo != null) {
                        BottomTabConfig tab = new BottomTabConfig();
                        tab.type = jo.optString("type");
                        tab.title = jo.optString("name");
                        tab.icon = jo.optString("icon");
                        // The tab type is derived from the "icon" string, not from "type".
                        tab.tabType = BottomTabType.fromString(tab.icon);
                        tab.url = jo.optString("channelId");
                        tab.order = jo.optInt("redPoint");
                        tab.setIconUrl(jo.optString("themeIconNoselect"));
                        tab.setSelectedIconUrl(jo.optString("themeIconSelect"));
                        tab.setBadge(jo.optString("iconhighlighturl"));
                        tab.setTag(jo.optString("iconurl"));
                        // Every tab gets the current tab bar colors and refresh icon, so the theme
                        // fields must be loaded first, as loadPreferences() does.
                        tab.setLottieUrl(getTabBarTextColorNoselectValue());
                        tab.setSelectedLottieUrl(getTabBarTextColorSelect());
                        tab.setBackgroundUrl(getRefreshIcon());
                        // Below Lollipop, novel tabs and the tab whose channel id equals that
                        // fixed literal are dropped.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && (tab.tabType == BottomTabType.NOVEL || TextUtils.equals(tab.url, "t2214612"))) {
                            // skip
                        } else {
                            // A tab is kept if it is a group or channel with a non-empty id, has
                            // one of five built-in tab types, or reports a URL through hasUrl().
                            // Anything else is dropped.
                            if ("group".equals(tab.type) && !TextUtils.isEmpty(tab.url)) {
                                result.add(tab);
                            } else if ("channel".equals(tab.type) && !TextUtils.isEmpty(tab.url)) {
                                result.add(tab);
                            } else if (BottomTabType.FOLLOW == tab.tabType
                                    || BottomTabType.THEME == tab.tabType
                                    || BottomTabType.REBOOT == tab.tabType
                                    || BottomTabType.NOVEL == tab.tabType
                                    || BottomTabType.PROFILE == tab.tabType) {
                                result.add(tab);
                            } else if (tab.hasUrl()) {
                                result.add(tab);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return result;
    }

    public void updateBottomTabs(JSONArray bottomGroupObject, Context context) {
        if (bottomGroupObject != null && context != null) {
            String bottomTabJson = bottomGroupObject.toString();
            List<BottomTabConfig> tabs = parseBottomTabs(bottomTabJson);
            // Fewer than three usable tabs leaves the current tabs and the stored JSON unchanged.
            // For example, a three-item array with one invalid entry parses to two tabs and is
            // rejected.
            if (tabs != null && tabs.size() >= 3) {
                bottomTabsJson = bottomTabJson;
                bottomTabs = tabs;
                UserConfig.getInstance().setBottomTabData(bottomTabsJson);
                EventBus.getDefault().post(new SimpleEvent());
            } else {
                // Reports the failure only when the network is up and the account is not the -1
                // user, and includes the parsed size, with 0 for null.
                if (NetworkUtil.isNetworkAvailable() && GlobalDataCache.getInstance().getActiveAccount().userid != -1) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
                    params.put("size", tabs == null ? "0" : String.valueOf(tabs.size()));
                    ReportProxy.logEvent(context, "BottomGroupSizeError", params);
                }
            }
        }
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public boolean isRpAllow() {
        return rpIsAllow;
    }

    /**
     * Both ends are inclusive, unlike the strict bounds in checkFestival(). The flags must also
     * allow and activate the campaign, and any parse failure in the dates yields false.
     */
    public boolean isRpInWindow() {
        boolean inWindow = false;
        try {
            long rpStartTsp = ExcitationFlags.dateToStamp(rpStartTime);
            long rpEndTsp = ExcitationFlags.dateToStamp(rpEndTime);
            long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
            inWindow = currentTime >= rpStartTsp && currentTime <= rpEndTsp && isRpAllow() && isRpActive();
        } catch (Exception e) {

        }
        return inWindow;
    }

    public boolean isRpActive() {
        return rpStatus == 1;
    }

    public void setRpConfig(String rpStartTime, String rpEndTime, int rpUserStatus, String rpUserStartTime, String rpUserEndTime, boolean rpIsAllow, String rpPageUrl, String rpSearchBarIcon, String rpContentIcon, int rpWithdrawalMoney, String rpDictionary, int rpStatus) {
        this.rpStartTime = rpStartTime;
        this.rpEndTime = rpEndTime;
        this.rpUserStatus = rpUserStatus;
        this.rpUserStartTime = rpUserStartTime;
        this.rpUserEndTime = rpUserEndTime;
        this.rpIsAllow = rpIsAllow;
        this.rpPageUrl = rpPageUrl;
        this.rpSearchBarIcon = rpSearchBarIcon;
        this.rpContentIcon = rpContentIcon;
        this.rpWithdrawalMoney = rpWithdrawalMoney;
        this.rpDictionary = rpDictionary;
        this.rpStatus = rpStatus;
        SettingsUtil.writeString("rpStartTime", rpStartTime);
        SettingsUtil.writeString("rpEndTime", rpEndTime);
        SettingsUtil.writeInt("rpUserStatus", rpUserStatus);
        SettingsUtil.writeString("rpUserStartTime", rpUserStartTime);
        SettingsUtil.writeString("rpUserEndTime", rpUserEndTime);
        SettingsUtil.writeBoolean("rpIsAllow", rpIsAllow);
        SettingsUtil.writeString("rpPageUrl", rpPageUrl);
        SettingsUtil.writeString("rpSearchBarIcon", rpSearchBarIcon);
        SettingsUtil.writeString("rpContentIcon", rpContentIcon);
        SettingsUtil.writeInt("rpWithdrawalMoney", rpWithdrawalMoney);
        SettingsUtil.writeString("rpDictionary", rpDictionary);
        // Uses the same "status" key that loadPreferences() reads into rpStatus.
        SettingsUtil.writeInt("status", rpStatus);
        // Sticky, so late subscribers still see that the rp config changed.
        EventBus.getDefault().postSticky(new ToggleState(false));
    }

    /**
     * Returns versionName up to the '(' minus one more character. "5.2.0 (123)" has '(' at 6, so
     * substring(0, 5) gives "5.2.0". Without a '(' after position 0, the built-in default is
     * returned instead of versionName.
     */
    public String getAppVersion() {
        String app_version = "3.1.3";
        try {
            PackageInfo pinfo = ContextUtil.getApplicationContext().getPackageManager().getPackageInfo(ContextUtil.getApplicationContext().getPackageName(), 0);

            String version = pinfo.versionName;
            int pos = version.indexOf('(');

            if (pos > 0) {
                version = version.substring(0, pos - 1);
                app_version = version;
                LogUtils.d(TAG, "version = " + version);
            }
        } catch (Exception e) {

        }
        return app_version;
    }

    /**
     * @return whether the festival skin is enabled.
     */
    public boolean isFestivalSkinEnabled() {
        return festivalSkinEnabled;
    }

    public long getFestivalSkinStartTime() {
        return festivalSkinStartTime;
    }

    public long getFestivalSkinEndTime() {
        return festivalSkinEndTime;
    }

    /**
     * True only when the skin name equals the fixed name literal and server time is strictly
     * inside the festival window. The enabled flag and permission are not checked here.
     */
    public boolean isOlympicFestival() {
        long festivalStartTime = getFestivalSkinStartTime();
        long festivalEndTime = getFestivalSkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        return TextUtils.equals("奥运", getFestivalSkinName())
                && (currentTime > festivalStartTime
                && currentTime < festivalEndTime);
    }

    public String getFestivalSkinName() {
        return festivalSkinName;
    }

    /**
     * A manual gray setting wins, and nothing is changed then. Otherwise gray mode follows the
     * gray window, which is never active while both ends are still 0, and CommonModule is
     * re-initialised to apply it.
     */
    public final void syncFestivalSkinWindow() {
        if (GlobalPrefs.getInstance().isManualSetGray()) return;
        long graySkinStartTime = getInstance().getGraySkinStartTime();
        long graySkinEndTime = getInstance().getGraySkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        boolean isSkinGray = currentTime > graySkinStartTime && currentTime < graySkinEndTime;
        GlobalPrefs.getInstance().setGrayMode(isSkinGray);
        com.wellatro.news.common.CommonModule.initGrayMode();
    }

    public void applyFestival() {
        if (festivalState != null) {
            festivalState.reset();
        }
    }

    public void restoreFestival() {
        if (festivalState != null) {
            festivalState.clearText();
        }
    }

    /**
     * Moves the remaining value into count and zeroes index. With index 3, count 8 and type 5,
     * this gives index 0, count 5, type 5.
     */
    public void advanceFestival() {
        if (festivalState != null) {
            festivalState.index = 0;
            festivalState.count = festivalState.type;
        }
    }

    /**
     * Zeroes the remaining value and copies index into count. With index 3 and type 5, this gives
     * count 3, type 0.
     */
    public void resetFestivalCounts() {
        if (festivalState != null) {
            festivalState.type = 0;
            festivalState.count = festivalState.index;
        }
    }

    public long getGraySkinStartTime() {
        return graySkinStartTime;
    }

    public long getGraySkinEndTime() {
        return graySkinEndTime;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setEnable4gGif(boolean enable4gGif) {
        this.enable4gGif = enable4gGif;
        this.savePreferences();
    }

    public boolean isTabBarBgDownloaded() {
        // Tests only the search background image, which is the image checkFestival() requires.
        String fileName = getCachedImagePath(searchBgImageNormal);
        return !TextUtils.isEmpty(fileName);
    }

    /**
     * Restores every persisted group. Missing strings default to "" for several fields and "-1"
     * for lastAppGroupId, showPocket defaults to true, and signStatus defaults to 1.
     */
    public final void loadPreferences() {
        newMessageCount = SettingsUtil.readInt("newMessageCount");
        newFeedbackCount = SettingsUtil.readInt("newFeedbackCount");
        hasNewVersion = SettingsUtil.readBoolean("hasNewVersion", false);
        newActivityCount = SettingsUtil.readInt("newActivityCount");
        newActivityName = SettingsUtil.readString("newActivityName");
        // Replaces null with "" so later equality checks and savePreferences() see a string.
        if (newActivityName == null) {
            newActivityName = "";
        }
        lastUpdatedChannelId = SettingsUtil.readString("lastUpdatedChannelId");
        if (lastUpdatedChannelId == null) {
            lastUpdatedChannelId = "";
        }
        lastAppGroupId = SettingsUtil.readString("lastAppGroupId");
        if (TextUtils.isEmpty(lastAppGroupId)) {
            lastAppGroupId = "-1";
        }
        showTestDrive = SettingsUtil.readBoolean("showTestDrive", false);
        showSpecialSelling = SettingsUtil.readBoolean("showSpecialSelling", false);

        testDriveUrl = SettingsUtil.readString("testDriveUrl");
        if (testDriveUrl == null) {
            testDriveUrl = "";
        }
        specialSellingUrl = SettingsUtil.readString("specialSellingUrl");
        if (specialSellingUrl == null) {
            specialSellingUrl = "";
        }
        specialSellingUrlUpdateTime = SettingsUtil.readInt("specialSellingUrlUpdateTime");

        showWellaTroHao = SettingsUtil.readBoolean("showWellaTroHao", false);
        yidianhaoUrl = SettingsUtil.readString("yidianhaoUrl");
        showPocket = SettingsUtil.readBoolean("showPocket", true);
        pocketUrl = SettingsUtil.readString("pocketUrl");

        showRichman = SettingsUtil.readBoolean("showRichman", false);
        richmanUrl = SettingsUtil.readString("richmanUrl");

        enable4gGif = SettingsUtil.readBoolean("enable4gGif", false);
        if (yidianhaoUrl == null) {
            yidianhaoUrl = "";
        }
        festivalSkinEnabled = SettingsUtil.readBoolean("mEnableFestivalSkin", false);
        festivalSkinStartTime = SettingsUtil.readLong("festivalSkinStartTime");
        festivalSkinEndTime = SettingsUtil.readLong("festivalSkinEndTime");
        festivalSkinName = SettingsUtil.readString("festivalSkinName");
        graySkinStartTime = SettingsUtil.readLong("graySkinStartTime");
        graySkinEndTime = SettingsUtil.readLong("graySkinEndTime");

        tabBarTextColorSelect = SettingsUtil.readString("tabBarTextColorSelect");
        tabBarTextColorNoselect = SettingsUtil.readString("tabBarTextcolorNoselect");
        tabBarBgColor = SettingsUtil.readString("tabBarBgColor");
        searchBgImageNormal = SettingsUtil.readString("searchBgImageNormal");
        type = SettingsUtil.readString("type");
        jumpUrl = SettingsUtil.readString("jump_url");
        clickCheckUrl = SettingsUtil.readString("click_check_url");
        htmlUrl = SettingsUtil.readString("html_url");
        title = SettingsUtil.readString("title");
        screenShotImage = SettingsUtil.readString("screenShotImage");
        refreshIcon = SettingsUtil.readString("refreshIcon");

        // The tab bar fields are read just above, so the parsed tabs receive the stored colors and
        // refresh icon.
        bottomTabsJson = UserConfig.getInstance().getBottomTabData();
        bottomTabs = parseBottomTabs(bottomTabsJson);
        reportAwardShow = SettingsUtil.readBoolean("reportAwardShow", false);
        isSafetyMode = SettingsUtil.readBoolean("isSafetyMode", false);

        hideSearchYidianhao = SettingsUtil.readBoolean("hideSearchyidianhao", false);

        iconType = SettingsUtil.readString("iconType");
        iconEnable = SettingsUtil.readInt("iconEnable", 0);
        iconStartTime = SettingsUtil.readLong("iconStartTime");
        iconEndTime = SettingsUtil.readLong("iconEndTime");

        // A stored non-positive value is still loaded as-is, and getInsightPopupShowTime() maps it
        // back to 6.
        insightPopupShowTime = SettingsUtil.readInt("insightPopupShowTime", 6);
        rpStartTime = SettingsUtil.readString("rpStartTime");
        rpEndTime = SettingsUtil.readString("rpEndTime");
        rpUserStatus = SettingsUtil.readInt("rpUserStatus");
        rpUserStartTime = SettingsUtil.readString("rpUserStartTime");
        rpUserEndTime = SettingsUtil.readString("rpUserEndTime");
        rpIsAllow = SettingsUtil.readBoolean("rpIsAllow");
        rpPageUrl = SettingsUtil.readString("rpPageUrl");
        rpSearchBarIcon = SettingsUtil.readString("rpSearchBarIcon");
        rpContentIcon = SettingsUtil.readString("rpContentIcon");
        rpWithdrawalMoney = SettingsUtil.readInt("rpWithdrawalMoney");
        rpDictionary = SettingsUtil.readString("rpDictionary");
        rpStatus = SettingsUtil.readInt("status");

        taskActivityCode = SettingsUtil.readString("taskActivityCode");
        taskStartTime = SettingsUtil.readString("taskStartTime");
        taskEndTime = SettingsUtil.readString("taskEndTime");
        taskStatus = SettingsUtil.readInt("taskStatus");
        taskIsAllow = SettingsUtil.readBoolean("taskIsAllow");
        taskPageUrl = SettingsUtil.readString("taskPageUrl");
        taskIsNew = SettingsUtil.readBoolean("taskIsNew");
        taskAllowRecallGift = SettingsUtil.readBoolean("taskAllowRecallGift");

        newGiftSurface = SettingsUtil.readString("newGiftSurface");
        newGiftSurfaceZip = SettingsUtil.readString("newGiftSurfaceZip");
        recallGiftSurface = SettingsUtil.readString("recallGiftSurface");
        recallGiftSurfaceZip = SettingsUtil.readString("recallGiftSurfaceZip");

        taskIconUrl = SettingsUtil.readString("taskIconUrl");
        taskJumpAppScheme = SettingsUtil.readString("taskJumpAppScheme");

        signStatus = SettingsUtil.readInt("signStatus", 1);

        // Runs last so every field it needs, including the festival window and search background
        // image, has already been restored.
        checkFestival();
    }

    /**
     * Writes only counters, channel and group ids, the feature flags with their URLs, the 4G gif
     * flag, the festival skin fields and reportAwardShow. Every other group persists through its
     * own setter.
     */
    public final void savePreferences() {
        SettingsUtil.writeInt("newMessageCount", newMessageCount);
        SettingsUtil.writeInt("newFeedbackCount", newFeedbackCount);
        SettingsUtil.writeBoolean("hasNewVersion", hasNewVersion);
        SettingsUtil.writeInt("newActivityCount", newActivityCount);
        SettingsUtil.writeString("newActivityName", newActivityName);
        SettingsUtil.writeString("lastUpdatedChannelId", lastUpdatedChannelId);
        SettingsUtil.writeString("lastAppGroupId", lastAppGroupId);
        SettingsUtil.writeBoolean("showTestDrive", showTestDrive);
        SettingsUtil.writeBoolean("showSpecialSelling", showSpecialSelling);
        SettingsUtil.writeString("testDriveUrl", testDriveUrl);
        SettingsUtil.writeString("specialSellingUrl", specialSellingUrl);
        SettingsUtil.writeInt("specialSellingUrlUpdateTime", specialSellingUrlUpdateTime);

        SettingsUtil.writeBoolean("showWellaTroHao", showWellaTroHao);
        SettingsUtil.writeString("yidianhaoUrl", yidianhaoUrl);
        SettingsUtil.writeBoolean("showPocket", showPocket);
        SettingsUtil.writeString("pocketUrl", pocketUrl);

        SettingsUtil.writeBoolean("showRichman", showRichman);
        SettingsUtil.writeString("richmanUrl", richmanUrl);

        SettingsUtil.writeBoolean("enable4gGif", enable4gGif);

        SettingsUtil.writeBoolean("mEnableFestivalSkin", festivalSkinEnabled);
        SettingsUtil.writeLong("festivalSkinStartTime", festivalSkinStartTime);
        SettingsUtil.writeLong("festivalSkinEndTime", festivalSkinEndTime);
        SettingsUtil.writeString("festivalSkinName", festivalSkinName);
        SettingsUtil.writeBoolean("reportAwardShow", reportAwardShow);

    }
}
