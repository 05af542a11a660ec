/*
 * Holds one shared, process-wide set of server-driven flags and settings, reached through
 * getInstance. These include message and feedback counts, the bottom tab layout, festival and gray
 * skin windows, red-packet and task-center campaign data, and sign settings. The constructor calls
 * readFromPreferences, so every field starts from what SettingsUtil and UserConfig stored earlier;
 * setters then change a field and persist it, either through saveToPreferences or by writing their
 * own keys directly. Changes reach the UI through EventBus posts, several of them sticky, so
 * subscribers that register later still receive the latest state. Festival skin state is
 * recomputed by checkFestival from the stored window, the server-adjusted clock and whether the
 * tab bar background file exists, and downloadImg re-runs that check when an image arrives.
 */
package com.wellatro.news.ui.message;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.api.misc.ActivityVersionUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.FeedbackMessage;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.newVersion.UpdatePopupData;
import com.wellatro.news.ui.lovereward.event.LoveActivityEnableEvent;
import com.wellatro.news.ui.lovereward.event.TaskCenterEvent;
import com.wellatro.news.ui.message.data.source.MessageRepository;
import com.wellatro.news.ui.message.domain.interactor.GetMessageUpdateCountUseCase;
import com.wellatro.news.ui.message.domain.interactor.Response;
import com.wellatro.news.ui.message.presentation.data.MessageUpdateBean;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateBottomTabEvent;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateTopBarEvent;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.skin.SkinLoaderManager;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.network.util.AESUtils;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PackageUtils;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UmengAnalysisHelper;
import com.wellatro.report.ReportProxy;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadListener;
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

public class UpdateFlagsUtil {
    public static final String TAG = "UpdateFlagsUtil";
    /**
     * Created during class initialization, so loading the class already runs readFromPreferences,
     * which needs the application context and storage; getInstance only builds a new instance if
     * this field has been set to null.
     */
    public static UpdateFlagsUtil mInstance = new UpdateFlagsUtil();
    /**
     * Final and returned as-is by getFmCategoryCardList, so every caller shares and fills this one
     * list; nothing in this class adds to it.
     */
    public final List<Card> fmCategoryCardList = new ArrayList<>();
    public int iconEnable;
    /**
     * Read through getInsightPopupShowTime, which returns 6 whenever the stored value is zero or
     * negative.
     */
    public int insightPopupShowTime = 6;
    public String tabBarTextColorSelect;
    public String tabBarTextcolorNoselect;
    public String tabBarBgColor;
    public String searchBgImageNormal;
    public String type;
    public String jumpUrl;
    public String clickCheckUrl;
    public String htmlUrl;
    public String title;
    public String screenShotImage;
    public String refreshIcon;
    public boolean mShowTestDrive;
    public boolean mShowSpecialSelling;
    public long festivalSkinStartTime;
    public long festivalSkinEndTime;
    public long graySkinStartTime;
    public long graySkinEndTime;
    public boolean isSafetyMode;
    public long iconStartTime;
    public long iconEndTime;
    public boolean rpIsAllow;
    public int rpUserStatus;
    public int rpWithdrawalMoney;
    public int rpStatus;
    /**
     * Defaults to 1 here and again in readFromPreferences when nothing was stored.
     */
    public int signStatus = 1;
    public List<String> signExclude;
    public String recallGiftSurface;
    /**
     * Cached result of checkFestival; checkFestivalSkinThemeImgDownlaod returns it without
     * recomputing, so it only changes when checkFestival runs again.
     */
    public boolean isFestivlaCheck;
    public boolean taskIsAllow;
    public int taskStatus;
    public boolean hasNewCV;
    public int countNewMessage;
    public int countNewActivity;
    public int countNewFeedback;
    public int mSpecialSellingUrlUpdateTime;
    public List<BottomTabItemData> mBottomTabList;
    public String mPocketUrl;
    public String mRichmanUrl;
    /**
     * Start time of the last message-count request, kept in memory only; its initial value 0 makes
     * the first calculateMessageUpdateCount call always fetch.
     */
    public long mLastUpdateTs;
    public boolean mGoatDebugAdScanEnabled;
    public String myidinhaoUrl;
    public String iconType;
    public boolean reportAwardShow;
    public UpdatePopupData updatePopupData;
    public String mTestDriveUrl;
    public String mSpecialSellingUrl;
    public boolean mEnableFestivalSkin;
    public String festivalSkinName = "";
    public String mBottomJsonString = "";
    public String newActivityName;
    public String mLastUpdatedChannelId;
    public boolean hideSearchyidianhao;
    public String mLastAppGroupId;
    /**
     * Raised when setLastAppGroupId accepts a new id; saveToPreferences does not write it, so it
     * lives only as long as the process.
     */
    public boolean mAppGroupIdMarkRedFlag;
    public boolean mShowyidianhao;
    public boolean mShowRichman;
    public boolean mShowPocket;
    public boolean mbEnable4gGif;
    public String rpStartTime;
    public String rpEndTime;
    public String rpUserStartTime;
    public String rpUserEndTime;
    public String rpPageUrl;
    public String rpSearchBarIcon;
    public String rpContentIcon;
    public String rpDictionary;
    public String taskActivityCode;
    public String taskStartTime;
    public String taskEndTime;
    public String taskPageUrl;
    public boolean taskIsNew;
    public boolean taskAllowRecallGift;
    public String taskIconUrl;
    public String taskJumpAppScheme;
    public String newGiftSurface;
    public String newGiftSurfaceZip;
    public String recallGiftSurfaceZip;
    /**
     * Result of the most recent message-count request; null until one arrives, which is why every
     * accessor below treats null as zero or does nothing.
     */
    public MessageUpdateBean mMessageUpdateBean;
    /**
     * In memory only, so it starts as false in every new process.
     */
    public boolean messageUpdateHasShown;


    /**
     * Every instance starts from persisted state; readFromPreferences is final, so a subclass
     * cannot change what this constructor call does.
     */
    public UpdateFlagsUtil() {
        readFromPreferences();
    }

    public List<Card> getFmCategoryCardList() {
        return fmCategoryCardList;
    }

    /**
     * 获取当前客户端版本更新使用
     *
     * @return 有无版本更新
     */
    public boolean hasNewClientVersion() {
        return hasNewCV;
    }

    /**
     * Delegates to the profile page's new-item state under the "version_update" key, which is kept
     * apart from hasNewCV.
     */
    public boolean hasNewUpdates() {
        return NaviProfileDataCache.getInstance().showProfilePageNew();
    }

    public void setNewUpdates(boolean hasNewUpdates) {
        NaviProfileDataCache.getInstance().setShowNew("version_update", hasNewUpdates);
    }

    /**
     * This setter and the count setters below persist immediately through saveToPreferences, so
     * each change costs a full write of the core key set.
     */
    public void setHasNewClientVersion(boolean hasNewClientVersion) {
        hasNewCV = hasNewClientVersion;
        saveToPreferences();
    }

    public void setNewMessageCount(int count) {
        countNewMessage = count;
        saveToPreferences();
    }

    /**
     * A positive count makes ActivityVersionUtil fetch from the server before the new count and
     * name are persisted; a count of zero or less is only stored.
     */
    public void setNewActivityCount(int count, String name) {
        countNewActivity = count;
        newActivityName = name;
        if (count > 0) {
            ActivityVersionUtil.getInstance().fetchFromServer();
        }
        saveToPreferences();
    }

    /**
     * Prefers the app's external files directory; getExternalFilesDir returns null when shared
     * storage is unavailable, and then the same subfolder under the image cache path is used. Both
     * downloadImg and getImageLocalPath resolve files through this method, so they always look in
     * the same place.
     */
    public String getLocalPath() {
        File file = ContextUtil.getApplicationContext().getExternalFilesDir("image" + File.separator + "static_image" + File.separator + "newTheme");
        if (file != null) {
            return file.getAbsolutePath();
        }
        return StorageUtil.getImageCachePath() + File.separator + "static_image" + File.separator + "newTheme";
    }

    public void setNewFeedbackCount(int count) {
        countNewFeedback = count;
        saveToPreferences();
    }

    public int getNewFeedbackCount() {
        return countNewFeedback;
    }

    public void setMessageUpdateHasShown() {
        messageUpdateHasShown = true;
    }

    public boolean messageUpdateHasShown() {
        return messageUpdateHasShown;
    }

    public void cleanMessageUpdateHasShown() {
        messageUpdateHasShown = false;
    }

    /**
     * Fetches fresh counts at most once every ten minutes (600,000 ms) unless forceReload is true.
     * The timestamp is set before the request starts, so a call five minutes after a failed
     * request is still skipped. The use case runs on the io scheduler and delivers onNext on the
     * main thread. There the result replaces mMessageUpdateBean, built with isIgnoreTips, and a
     * MessageCountUpdateEvent carries the total and tips to listeners.
     */
    public void calculateMessageUpdateCount(boolean forceReload, final boolean isIgnoreTips) {
        if ((System.currentTimeMillis() - mLastUpdateTs) > (10 * 60 * 1000) || forceReload) {
            mLastUpdateTs = System.currentTimeMillis();
            new GetMessageUpdateCountUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), MessageRepository.getInstance()).
                    execute(null, new DefaultDisposableObserver<Response>() {
                        @Override
                        public void onNext(Response response) {
                            mMessageUpdateBean = new MessageUpdateBean(response, isIgnoreTips);
                            EventBus.getDefault().post(new MessageCountUpdateEvent(mMessageUpdateBean.updateCount, mMessageUpdateBean.updateTips));
                        }
                    });
        }
    }

    public MessageUpdateBean getMessageUpdateBean() {
        return mMessageUpdateBean;
    }

    public void clearMessageUpdateBean() {
        if (mMessageUpdateBean != null) {
            mMessageUpdateBean.clearData();
        }
    }

    public void clearMessageUpdateTips() {
        if (mMessageUpdateBean != null) {
            mMessageUpdateBean.clearTips();
        }
    }

    public int getInteractiveMsgCount() {
        return mMessageUpdateBean == null ? 0 : mMessageUpdateBean.interactiveCount;
    }

    /**
     * Zeroes the interactive count and sets the total to what remains, the notification count:
     * with interactive 3 and notification 2, updateCount becomes 2. clearNotificationMsgCount
     * below does the same for the other side.
     */
    public void clearInteractiveMsgCount() {
        if (mMessageUpdateBean != null) {
            mMessageUpdateBean.interactiveCount = 0;
            mMessageUpdateBean.updateCount = mMessageUpdateBean.notificationCount;
        }
    }

    public void clearNotificationMsgCount() {
        if (mMessageUpdateBean != null) {
            mMessageUpdateBean.notificationCount = 0;
            mMessageUpdateBean.updateCount = mMessageUpdateBean.interactiveCount;
        }
    }

    public int getNotificationMsgCount() {
        return mMessageUpdateBean == null ? 0 : mMessageUpdateBean.notificationCount;
    }

    public int getMessageUpdateCount() {
        return mMessageUpdateBean == null ? 0 : mMessageUpdateBean.updateCount;
    }

    /**
     * Null input is ignored. Fewer than three accepted tabs, or a null parse result, leaves the
     * current list, the stored JSON and the UI unchanged. In that case a BottomGroupSizeError
     * event with the user id and parsed size is reported, but only when analytics is initialized
     * and the active user id is not -1. An accepted list replaces both fields and is saved to
     * UserConfig, where readFromPreferences restores it; UpdateBottomTabEvent then tells the
     * bottom bar to rebuild.
     */
    public void setBottomJsonString(final JSONArray bottomJsonData, Context context) {
        if (bottomJsonData == null || context == null) {
            return;
        }
        String jsonString = bottomJsonData.toString();
        List<BottomTabItemData> dataList = parseBottomInfo(jsonString);
        if (dataList == null || dataList.size() < 3) {
            if (UmengAnalysisHelper.hasInit() && GlobalDataCache.getInstance().getActiveAccount().userid != -1L) {
                HashMap<String, String> map = new HashMap<>();
                map.put("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
                map.put("size", dataList == null ? "0" : String.valueOf(dataList.size()));
                ReportProxy.logEvent(context, "BottomGroupSizeError", map);
            }
            return;
        }

        mBottomJsonString = jsonString;
        mBottomTabList = dataList;
        UserConfig.getInstance().setBottomTabData(mBottomJsonString);
        EventBus.getDefault().post(new UpdateBottomTabEvent());
    }

    /**
     * Returns null for an empty string, an empty array, or JSON that fails to parse as an array;
     * otherwise it returns the accepted tabs in array order, possibly none. Array entries that are
     * not objects are skipped. Each tab also takes the current tab bar text colors and refresh
     * icon from this instance, so those fields must be set before parsing, as readFromPreferences
     * does. The method is synchronized on this instance, so concurrent calls parse one at a time.
     */
    public final synchronized List<BottomTabItemData> parseBottomInfo(String jsonString) {
        List<BottomTabItemData> dataList = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONArray dataArray = new JSONArray(jsonString);
                if (dataArray.length() == 0) {
                    return null;
                }
                int size = dataArray.length();
                dataList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    JSONObject item = dataArray.optJSONObject(i);
                    if (item != null) {
                        BottomTabItemData itemData = new BottomTabItemData();
                        itemData.type = item.optString("type");
                        itemData.name = item.optString("name");
                        itemData.icon = item.optString("icon");
                        itemData.id = BottomTabType.fromString(itemData.icon);
                        itemData.groupId = item.optString("channelId");
                        itemData.redPoint = item.optInt("redPoint");
                        itemData.setThemeIconHighlightUrl(item.optString("themeIconSelect"));
                        itemData.setThemeIconUrl(item.optString("themeIconNoselect"));
                        itemData.setIconHighUrl(item.optString("iconhighlighturl"));
                        itemData.setIconUrl(item.optString("iconurl"));
                        itemData.setNameColor(getTabBarTextcolorNoselect());
                        itemData.setNameHighlingtColor(getTabBarTextColorSelect());
                        itemData.setRefreshIcon(getRefreshIcon());
                        // Below Lollipop, novel tabs and the tab whose channelId matches this
                        // fixed id are dropped; on Lollipop and above, every tab goes on to the
                        // type checks below.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || (itemData.id != BottomTabType.NOVEL && !TextUtils.equals(itemData.groupId, "t2214612"))) {
                            // A tab is kept if it is a group or a channel with a non-empty
                            // channelId, if its icon maps to one of the five fixed tab types
                            // listed, or otherwise if isArbitrary accepts it.
                            if ("group".equals(itemData.type) && !TextUtils.isEmpty(itemData.groupId)) {
                                dataList.add(itemData);
                            } else if ("channel".equals(itemData.type) && !TextUtils.isEmpty(itemData.groupId)) {
                                dataList.add(itemData);
                            } else if (BottomTabType.FOLLOW == itemData.id || BottomTabType.THEME == itemData.id
                                    || BottomTabType.REBOOT == itemData.id || BottomTabType.NOVEL == itemData.id || BottomTabType.PROFILE == itemData.id) {
                                dataList.add(itemData);
                            } else {
                                if (itemData.isArbitrary()) {
                                    dataList.add(itemData);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception thrown after the list was created returns the tabs parsed so far rather
            // than null.
            LogUtils.printStackTrace(e);
        }
        return dataList;
    }

    public List<BottomTabItemData> getBottomList() {
        return mBottomTabList;
    }

    /**
     * Returns false when there is no tab list, when any tab lacks either theme icon, or when a tab
     * has its refreshIcon field set but getRefreshIcon() returns empty. An empty list returns
     * true, and the loop stops at the first tab that fails.
     */
    public boolean checkImgIsDownloaded() {
        boolean isAllDownloaded = true;
        if (mBottomTabList == null) {
            isAllDownloaded = false;
        } else {
            for (BottomTabItemData bottomTabItemData : mBottomTabList) {
                if (TextUtils.isEmpty(bottomTabItemData.getThemeIconUrl()) || TextUtils.isEmpty(bottomTabItemData.getThemeIconHighlightUrl())) {
                    isAllDownloaded = false;
                    break;
                }
                if (!TextUtils.isEmpty(bottomTabItemData.refreshIcon) && TextUtils.isEmpty(bottomTabItemData.getRefreshIcon())) {
                    isAllDownloaded = false;
                    break;
                }
            }
        }
        return isAllDownloaded;
    }

    /**
     * True only when the search background URL is set and its file, named by the URL hash, exists
     * under getLocalPath.
     */
    public boolean checkTabbarBgDownloaded() {
        return !TextUtils.isEmpty(getImageLocalPath(searchBgImageNormal));
    }

    /**
     * Recomputes isFestivlaCheck, and forces it to false when GlobalConfig denies the permission.
     * Otherwise every condition must hold: the festival skin is enabled, the server-adjusted time
     * is strictly between start and end (a time equal to the start gives false), the current skin
     * is not a local one, and the tab bar background file exists. checkImgIsDownloaded is only
     * logged and does not affect the result.
     */
    public void checkFestival() {

        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            isFestivlaCheck = false;
            return;
        }
        boolean enableFestival = getEnablefestivalSkin();
        long festivalStartTime = getFestivalSkinStartTime();
        long festivalEndTime = getFestivalSkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        isFestivlaCheck = enableFestival && currentTime > festivalStartTime
                && currentTime < festivalEndTime
                && !SkinLoaderProvider.getInstance().isLocalSkinId && checkTabbarBgDownloaded();
        LogUtils.d("ydSkin", "checkFestival enableFestival = "+enableFestival+", currentTime > festivalStartTime = "+(currentTime > festivalStartTime)+", currentTime < festivalEndTime = "+(currentTime < festivalEndTime)
        +", !SkinLoaderProvider.getInstance().isLocalSkinId = "+(!SkinLoaderProvider.getInstance().isLocalSkinId)+", checkTabbarBgDownloaded = "+checkTabbarBgDownloaded()+", checkImgIsDownloaded = "+checkImgIsDownloaded());
    }

    /**
     * chechTabBar背景图是否下载下来
     * 将Tabbar背景图下来，认为是tabbar背景换肤
     */
    public boolean checkFestivalSkinThemeImgDownlaod() {
        return isFestivlaCheck;
    }

    /**
     * Returns the eagerly created instance; a new one, which reloads preferences, is built only if
     * mInstance was cleared.
     */
    public static UpdateFlagsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new UpdateFlagsUtil();
        }

        return mInstance;
    }

    /**
     * Keeps the part of versionName that comes before "(", minus one more character: "5.2.0
     * (1234)" has "(" at index 6, so substring(0, 5) gives "5.2.0". If there is no "(" after the
     * first character, or the package lookup throws, the hardcoded fallback is returned.
     */
    public String getClientVersion() {
        String version = "3.1.3"; // last fall back
        try {
            String fullVer = PackageUtils.getPackageManager().
                    getPackageInfo(PackageUtils.getPackageName(), 0).versionName;
            int i = fullVer.indexOf('(');
            if (i > 0) {
                version = fullVer.substring(0, i - 1);
                Log.e(TAG, "version = " + version);
            }
        } catch (Exception ignored) {
        }
        return version;
    }

    public String getLastActivityId() {
        return String.valueOf(ActivityVersionUtil.getInstance().getActivityPageId());
    }

    /**
     * 获取ID的用户意见反馈ID
     *
     * @return FeedbackID
     */
    public String getLastFeedbackId() {
        // Reads the newest stored feedback message; with no message, or one with an empty id, the
        // default below is returned.
        FeedbackMessage message = FeedbackDBUtil.getLatestMessage();
        if (message != null && !TextUtils.isEmpty(message.mMessageId)) {
            return message.mMessageId;
        } else {
            return "-1";  //return default -1
        }
    }

    /**
     * An empty id, including the "" that readFromPreferences sets when nothing was stored, is
     * reported as "-1".
     */
    public String getLastUpdatedChannelId() {
        if (TextUtils.isEmpty(mLastUpdatedChannelId)) {
            return "-1";
        } else {
            return mLastUpdatedChannelId;
        }
    }

    /**
     * 记录最新更新的频道ID，变化时标记频道有更新
     *
     * @param channelId 频道ID
     */
    public void setLastUpdatedChannelId(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        // The comparison ignores case, so "ABC" after "abc" is not a change; because
        // readFromPreferences defaults the field to "", the first non-empty id always counts as
        // new.
        if (channelId.equalsIgnoreCase(mLastUpdatedChannelId)) {
            return;
        }
        // The channel update is flagged in CacheUtil before the id is stored and persisted through
        // saveToPreferences.
        CacheUtil.setHasNewUpdatedChannel(true);
        mLastUpdatedChannelId = channelId;
        saveToPreferences();
    }

    public String getLastAppGroupId() {
        return mLastAppGroupId;
    }

    /**
     * Empty ids, ids equal to the current one ignoring case, and any id during the first-time
     * experience are ignored. A different id is stored, raises mAppGroupIdMarkRedFlag and is
     * persisted. The stored default is "-1", so passing "-1" counts as no change.
     */
    public void setLastAppGroupId(String appGroupId) {
        if (TextUtils.isEmpty(appGroupId)) {
            return;
        }
        if (appGroupId.equalsIgnoreCase(mLastAppGroupId)) {
            return;
        }
        if (FtueManager.getInstance().isFirstTime()) {
            return;
        }

        mLastAppGroupId = appGroupId;
        mAppGroupIdMarkRedFlag = true;
        saveToPreferences();
    }

    /**
     * Each URL setter below replaces a show flag and its URL together and persists them through
     * saveToPreferences. When nothing was stored, readFromPreferences restores showPocket as true
     * and the other show flags as false.
     */
    public void setTestDriveUrl(boolean showTestDrive, String testDriveUrl) {
        mShowTestDrive = showTestDrive;
        mTestDriveUrl = testDriveUrl;
        saveToPreferences();
    }

    public void setSpecialSellingUrl(boolean showSpecialSelling, String specialSellingUrl, int urlUpdateTime) {
        mShowSpecialSelling = showSpecialSelling;
        mSpecialSellingUrl = specialSellingUrl;
        mSpecialSellingUrlUpdateTime = urlUpdateTime;
        saveToPreferences();
    }

    public void setyidianhaoUrl(boolean showyidianhao, String yidianhaoUrl) {
        mShowyidianhao = showyidianhao;
        myidinhaoUrl = yidianhaoUrl;
        saveToPreferences();
    }

    public void setPocketUrl(boolean showPocket, String pocketUrl) {
        mShowPocket = showPocket;
        mPocketUrl = pocketUrl;
        saveToPreferences();
    }

    public void setRichmanUrl(boolean showRichman, String richmanUrl) {
        mShowRichman = showRichman;
        mRichmanUrl = richmanUrl;
        saveToPreferences();
    }

    /**
     * True when the festival skin name equals one fixed name and the server-adjusted time is
     * strictly inside the festival window. Unlike checkFestival, it ignores the enable flag, the
     * permission and the downloaded images.
     */
    public boolean olympicHeaderEnable() {
        long festivalStartTime = getFestivalSkinStartTime();
        long festivalEndTime = getFestivalSkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        if (android.text.TextUtils.equals("奥运", getFestivalSkinName()) && currentTime > festivalStartTime && currentTime < festivalEndTime) {
            return true;
        }
        return false;
    }

    public void set4gGifEnable(boolean enable) {
        mbEnable4gGif = enable;
        saveToPreferences();
    }

    /**
     * Server times arrive in seconds and are stored in milliseconds. Multiplying by 1000L keeps
     * the product a long, since 1,700,000,000 × 1000 = 1,700,000,000,000 is beyond the int range.
     * Only a value of exactly 1 enables the skin. This overload persists through saveToPreferences
     * and does not re-run checkFestival.
     */
    public void setFestivalSkinTheme(int enable_festival_theme, int festival_start_time, int festival_end_time, String festivalSkinName) {
        this.mEnableFestivalSkin = enable_festival_theme == 1 ? true : false;
        this.festivalSkinStartTime = festival_start_time * 1000L;
        this.festivalSkinEndTime = festival_end_time * 1000L;
        this.festivalSkinName = festivalSkinName;
        saveToPreferences();
    }

    /**
     * Stores the visual theme values and writes each under its own SettingsUtil key, the same keys
     * readFromPreferences reads back. It then queues downloads of the screenshot and search
     * background images; their arrival can turn on the festival skin through downloadImg. The
     * sticky UpdateTopBarEvent is posted right after queueing, so the top bar redraws with the new
     * values before the downloads complete.
     */
    public void setFestivalSkinTheme(String tabBarTextColorSelect, String tabBarTextcolorNoselect, String tabBarBgColor,
                                     String searchBgImageNormal, String title, String screenShotImage, String refreshIcon, String type, String jump_url, String click_check_url, String html_url) {
        this.tabBarTextColorSelect = tabBarTextColorSelect;
        this.tabBarTextcolorNoselect = tabBarTextcolorNoselect;
        this.tabBarBgColor = tabBarBgColor;
        this.searchBgImageNormal = searchBgImageNormal;
        this.title = title;
        this.screenShotImage = screenShotImage;
        this.refreshIcon = refreshIcon;
        this.type = type;
        this.jumpUrl = jump_url;
        this.clickCheckUrl = click_check_url;
        this.htmlUrl = html_url;

        SettingsUtil.writeString("tabBarTextColorSelect", tabBarTextColorSelect);
        SettingsUtil.writeString("tabBarTextcolorNoselect", tabBarTextcolorNoselect);
        SettingsUtil.writeString("tabBarBgColor", tabBarBgColor);
        SettingsUtil.writeString("searchBgImageNormal", searchBgImageNormal);
        SettingsUtil.writeString("title", title);
        SettingsUtil.writeString("screenShotImage", screenShotImage);
        SettingsUtil.writeString("refreshIcon", refreshIcon);
        SettingsUtil.writeString("type", type);
        SettingsUtil.writeString("jump_url", jump_url);
        SettingsUtil.writeString("click_check_url", click_check_url);
        SettingsUtil.writeString("html_url", html_url);

        downloadImg(screenShotImage);
        downloadImg(searchBgImageNormal);
        LogUtils.d("ydSkin", "setFestivalSkinTheme post UpdateTopBarEvent");
        EventBus.getDefault().postSticky(new UpdateTopBarEvent());
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
        // The status is passed to AESUtils and persisted; readFromPreferences
        // restores it with a default of 1.
        AESUtils.getInstance().allowSign(signStatus);
        SettingsUtil.writeInt("signStatus", signStatus);
    }

    /**
     * The exclusion list is kept in memory and passed to AESUtils, but unlike signStatus it is not
     * persisted.
     */
    public void setSignExclude(List<String> signExclude) {
        this.signExclude = signExclude;
        AESUtils.getInstance().setExclude(signExclude);
    }

    public boolean isAllow() {
        return rpIsAllow;
    }

    public boolean isAllowAssistance() {
        return rpStatus == 1;
    }

    public String getBaseUrl() {
        return rpPageUrl;
    }

    public String getRpContentIcon() {
        return rpContentIcon;
    }

    /**
     * Both dates are parsed with ExcitationFlags.dateToStamp and compared with the server-adjusted
     * clock using inclusive bounds, so a time equal to the end still counts. The campaign must
     * also be allowed and rpStatus must be 1. Any exception during parsing or comparison yields
     * false.
     */
    public boolean isRedPackageStart() {
        boolean isRpStart = false;

        try {
            long rpStartTimestamp = ExcitationFlags.dateToStamp(rpStartTime);
            long rpEndTimestamp = ExcitationFlags.dateToStamp(rpEndTime);
            long currentTimeStamp = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());

            if (currentTimeStamp >= rpStartTimestamp
                    && currentTimeStamp <= rpEndTimestamp
                    && isAllow()
                    && isAllowAssistance()) {
                isRpStart = true;
            }
        } catch (Exception e) {
        }

        return isRpStart;
    }

    /**
     * Appends a query to rpPageUrl. Without assistance it is always the default red packet page.
     * With assistance, the activity home page is chosen only for a non-guest account whose
     * rpUserStatus is non-zero, and the assist red packet page in every other case. For example, a
     * guest with rpUserStatus 1 still gets "?page=redpacket&type=assist".
     */
    public String getRedPackageUrl(boolean isAssistance) {
        StringBuilder sb = new StringBuilder(rpPageUrl);

        if (isAssistance) {
            if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount()) {
                if (rpUserStatus != 0) {
                    sb.append("?page=activity-home&type=assist");
                } else {
                    sb.append("?page=redpacket&type=assist");
                }
            } else {
                sb.append("?page=redpacket&type=assist");
            }
        } else {
            sb.append("?page=redpacket&type=default");
        }

        return sb.toString();
    }

    /**
     * Uses the same base as getRedPackageUrl but always points to the list page; only the type
     * parameter follows isAssistance.
     */
    public String getRpListUrl(boolean isAssistance) {
        StringBuilder sb = new StringBuilder(rpPageUrl);
        if (isAssistance) {
            sb.append("?page=redpacket-list&type=assist");
        } else {
            sb.append("?page=redpacket-list&type=default");
        }
        return sb.toString();
    }

    public String getRpSearchBarIcon() {
        return rpSearchBarIcon;
    }

    /**
     * Stores and persists each campaign value; rpStatus is written under the key "status", which
     * is where readFromPreferences reads it from. Every call ends by posting a sticky
     * LoveActivityEnableEvent with false.
     */
    public void setExcitationInfo(String rpStartTime, String rpEndTime, int rpUserStatus,
                                  String rpUserStartTime, String rpUserEndTime, boolean rpIsAllow,
                                  String rpPageUrl, String rpSearchBarIcon, String rpContentIcon,
                                  int rpWithdrawalMoney, String rpDictionary, int rpStatus) {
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
        SettingsUtil.writeInt("status", rpStatus);

        EventBus.getDefault().postSticky(new LoveActivityEnableEvent(false));
    }

    /**
     * Start and end are converted from seconds to milliseconds before being stored and written as
     * longs, matching readFromPreferences.
     */
    public void setIconTheme(String iconType, int iconSwitch, int iconStartTime, int iconEndTime) {
        this.iconType = iconType;
        this.iconEnable = iconSwitch;
        this.iconStartTime = iconStartTime * 1000L;
        this.iconEndTime = iconEndTime * 1000L;

        SettingsUtil.writeString("iconType", iconType);
        SettingsUtil.writeInt("iconEnable", iconEnable);
        SettingsUtil.writeLong("iconStartTime", this.iconStartTime);
        SettingsUtil.writeLong("iconEndTime", this.iconEndTime);
    }

    public void setInsightPopupShowTime(int insightPopupConfig) {
        this.insightPopupShowTime = insightPopupConfig;
        SettingsUtil.writeInt("insightPopupShowTime", this.insightPopupShowTime);
    }

    /**
     * Stores the gray window in milliseconds, persists it, and applies it at once through
     * initGraySkin.
     */
    public void setGraySkinInfo(int grayStartTime, int grayEndTime) {
        this.graySkinStartTime = grayStartTime * 1000L;
        this.graySkinEndTime = grayEndTime * 1000L;

        SettingsUtil.writeLong("graySkinStartTime", this.graySkinStartTime);
        SettingsUtil.writeLong("graySkinEndTime", this.graySkinEndTime);

        initGraySkin();
    }

    /**
     * A manual gray setting takes priority and leaves the mode unchanged. Otherwise gray mode is
     * on only while the server-adjusted time is strictly between the stored start and end, read
     * from the instance that getInstance returns. CommonModule.initGrayMode then applies the
     * result.
     */
    public final void initGraySkin() {
        if (GlobalConfig.getInstance().isManualGray()) {
            return;
        }
        long graySkinStartTime = UpdateFlagsUtil.getInstance().getGraySkinStartTime();
        long graySkinEndTime = UpdateFlagsUtil.getInstance().getGraySkinEndTime();
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        GlobalConfig.getInstance().setGrayMode(currentTime > graySkinStartTime && currentTime < graySkinEndTime);
        CommonModule.initGrayMode();
    }

    public void setFestivalSkinName(String festivalSkinName) {
        this.festivalSkinName = festivalSkinName;
        saveToPreferences();
    }

    public void setReportAwardShow(boolean show) {
        this.reportAwardShow = show;
        saveToPreferences();
    }

    /**
     * This setter and the two below write their own keys directly rather than going through
     * saveToPreferences.
     */
    public void setSafetyMode(boolean isSafetyMode) {
        this.isSafetyMode = isSafetyMode;
        SettingsUtil.writeBoolean("isSafetyMode", isSafetyMode);
    }

    public void setHideSearchYidianhao(boolean hideSearchyidianhao) {
        this.hideSearchyidianhao = hideSearchyidianhao;
        SettingsUtil.writeBoolean("hideSearchyidianhao", hideSearchyidianhao);
    }

    public void setGoatDebugAdScanEnabled(boolean enabled) {
        mGoatDebugAdScanEnabled = enabled;
        SettingsUtil.writeBoolean("goatDebugAdScanEnabled", enabled);
    }

    public String getWellaTroHaoUrl() {
        return myidinhaoUrl;
    }

    public boolean isEnable4gGif() {
        return mbEnable4gGif;
    }

    public boolean getEnablefestivalSkin() {
        return mEnableFestivalSkin;
    }

    public boolean isHideSearchyidianhao() {
        return hideSearchyidianhao;
    }

    public boolean isGoatDebugAdScanEnabled() {
        return mGoatDebugAdScanEnabled;
    }

    public String getFestivalSkinName() {
        return festivalSkinName;
    }

    public long getFestivalSkinStartTime() {
        return festivalSkinStartTime;
    }

    public long getFestivalSkinEndTime() {
        return festivalSkinEndTime;
    }

    public long getGraySkinStartTime() {
        return graySkinStartTime;
    }

    public long getGraySkinEndTime() {
        return graySkinEndTime;
    }

    /**
     * Zero or negative stored values read as 6: 0 gives 6, -2 gives 6, and 4 stays 4.
     */
    public int getInsightPopupShowTime() {
        return insightPopupShowTime <= 0 ? 6 : insightPopupShowTime;
    }

    public boolean getReportAwardShowStatus() {
        return reportAwardShow;
    }

    public UpdatePopupData getUpdatePopupData() {
        return updatePopupData;
    }

    /**
     * Kept in memory only; no method here persists the popup data.
     */
    public void setUpdatePopupData(UpdatePopupData updatePopupData) {
        this.updatePopupData = updatePopupData;
    }

    public String getTabBarTextColorSelect() {
        return tabBarTextColorSelect;
    }

    public String getTabBarTextcolorNoselect() {
        return tabBarTextcolorNoselect;
    }

    /**
     * An empty color is replaced in the field by opaque white in "#AARRGGBB" form; the replacement
     * is not persisted.
     */
    public String getTabBarBgColor() {
        if (TextUtils.isEmpty(tabBarBgColor)) {
            tabBarBgColor = "#ffffffff";
        }
        return tabBarBgColor;
    }

    public String getSearchBgImageNormal() {
        return searchBgImageNormal;
    }

    public String getType() {
        return type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getClickCheckUrl() {
        return clickCheckUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getScreenShotImage() {
        return screenShotImage;
    }

    public String getRefreshIcon() {
        return refreshIcon;
    }

    /**
     * The file name is the URL's String.hashCode() in decimal, which can be negative, and matches
     * the name that downloadImg gives the download. An empty result means there is no URL or no
     * file yet.
     */
    public String getImageLocalPath(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        String path = getLocalPath() + File.separator + imageUrl.hashCode();
        File file = new File(path);
        if (file.exists()) {
            return path;
        }
        return "";
    }

    /**
     * Does nothing for an empty URL, for a file already on disk, or when GlobalConfig denies the
     * permission. The download is queued from the logic thread into getLocalPath under the
     * hash-based name. Only completion is handled; errors, pauses and cancels leave state
     * unchanged, and because no file was written, a later call with the same URL tries again.
     */
    public void downloadImg(final String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (!TextUtils.isEmpty(getImageLocalPath(imageUrl))) {
            return;
        }
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        // download image
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                YDDownloadManager.Companion.getInstance()
                        .addTask(new DownloadEntityBuilder().setUrl(imageUrl)
                                        .setPath(getLocalPath())
                                        .setName(String.valueOf(imageUrl.hashCode()))
                                        .absolutePath(true).build(),
                                new YDDownloadListener() {
                                    @Override
                                    public void onStart(@NonNull String fileUrl, long completedLength, long totalLength, float progress) {

                                    }

                                    @Override
                                    public void onProgress(@NonNull String fileUrl, long completedLength, long totalLength, float progress) {

                                    }

                                    @Override
                                    public void onFinish(@NonNull String fileUrl, @NonNull File downloadFile) {
                                        LogUtils.d("ydSkin", "downloadImg url = "+fileUrl);
                                        // Acts only while the festival skin is not yet active: it
                                        // refreshes the skin, recomputes the flag, and posts a
                                        // sticky UpdateTopBarEvent only if this download made the
                                        // skin active, so later images do not post the event
                                        // again.
                                        if (!checkFestivalSkinThemeImgDownlaod()) {
                                            SkinLoaderManager.getInstance().updateSkin(true, UpdateFlagsUtil.getInstance().getFestivalSkinName());
                                            checkFestival();
                                            if (checkFestivalSkinThemeImgDownlaod()) {
                                                LogUtils.d("ydSkin", "downloadImg post UpdateTopBarEvent");
                                                EventBus.getDefault().postSticky(new UpdateTopBarEvent());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull String fileUrl, @Nullable String errMsg) {

                                    }

                                    @Override
                                    public void onPause(@NonNull String fileUrl) {

                                    }

                                    @Override
                                    public void onCancel(@NonNull String fileUrl) {

                                    }

                                    @Override
                                    public void onResume(@NonNull String fileUrl, long completedLength, long totalLength, float progress) {

                                    }
                                });
            }
        });
    }

    /**
     * Stores the four gift surface values and writes each under its own key; no event is posted.
     */
    public void setPageInfo(String newGiftSurface, String newGiftSurfaceZip, String recallGiftSurface, String recallGiftSurfaceZip) {
        this.newGiftSurface = newGiftSurface;
        this.newGiftSurfaceZip = newGiftSurfaceZip;
        this.recallGiftSurface = recallGiftSurface;
        this.recallGiftSurfaceZip = recallGiftSurfaceZip;

        SettingsUtil.writeString("recallGiftSurfaceZip", recallGiftSurfaceZip);
        SettingsUtil.writeString("recallGiftSurface", recallGiftSurface);
        SettingsUtil.writeString("newGiftSurfaceZip", newGiftSurfaceZip);
        SettingsUtil.writeString("newGiftSurface", newGiftSurface);
    }

    public void setTaskJumpAppInfo(String taskIconUrl, String taskJumpAppScheme) {
        this.taskIconUrl = taskIconUrl;
        this.taskJumpAppScheme = taskJumpAppScheme;

        SettingsUtil.writeString("taskIconUrl", taskIconUrl);
        SettingsUtil.writeString("taskJumpAppScheme", taskJumpAppScheme);
    }

    /**
     * Stores and persists the task center values, then posts a sticky TaskCenterEvent so listeners
     * can re-read them through the getters below.
     */
    public void setTaskCenterInfo(String taskActivityCode, String taskStartTime, String taskEndTime, int taskStatus, boolean taskIsAllow,
                                  String taskPageUrl, boolean taskIsNew, boolean taskAllowRecallGift) {
        this.taskActivityCode = taskActivityCode;
        this.taskStartTime = taskStartTime;
        this.taskEndTime = taskEndTime;
        this.taskStatus = taskStatus;
        this.taskIsAllow = taskIsAllow;
        this.taskPageUrl = taskPageUrl;
        this.taskIsNew = taskIsNew;
        this.taskAllowRecallGift = taskAllowRecallGift;
        SettingsUtil.writeString("taskActivityCode", taskActivityCode);
        SettingsUtil.writeString("taskStartTime", taskStartTime);
        SettingsUtil.writeString("taskEndTime", taskEndTime);
        SettingsUtil.writeInt("taskStatus", taskStatus);
        SettingsUtil.writeBoolean("taskIsAllow", taskIsAllow);
        SettingsUtil.writeString("taskPageUrl", taskPageUrl);
        SettingsUtil.writeBoolean("taskIsNew", taskIsNew);
        SettingsUtil.writeBoolean("taskAllowRecallGift", taskAllowRecallGift);

        EventBus.getDefault().postSticky(new TaskCenterEvent());
    }

    public boolean isTaskNew() {
        return taskIsNew;
    }

    public boolean isTaskCenterAllow() {
        return taskIsAllow;
    }

    public String getTaskPageUrl() {
        return taskPageUrl;
    }

    /**
     * Appends the push source as a query string to taskPageUrl exactly as it is stored.
     */
    public String getTaskPageUrlWithPush() {
        return taskPageUrl + "?from=push_article_pop";
    }

    public boolean isTaskAllowRecallGift() {
        return taskAllowRecallGift;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public String getTaskJumpAppScheme() {
        return taskJumpAppScheme;
    }

    /**
     * Restores every persisted field, and the order matters. The tab bar colors and refresh icon
     * are read before parseBottomInfo copies them into each tab, and checkFestival runs last, once
     * the festival window and search background URL are loaded. Some strings are replaced by "" or
     * "-1" when missing, while the rest keep whatever SettingsUtil returns. Booleans default to
     * false, except showPocket and goatDebugAdScanEnabled, which default to true.
     */
    public final void readFromPreferences() {
        // read message and update tips
        countNewMessage = SettingsUtil.readInt("newMessageCount");
        countNewFeedback = SettingsUtil.readInt("newFeedbackCount");
        hasNewCV = SettingsUtil.readBoolean("hasNewVersion", false);
        countNewActivity = SettingsUtil.readInt("newActivityCount");
        newActivityName = SettingsUtil.readString("newActivityName");
        if (newActivityName == null) {
            newActivityName = "";
        }
        mLastUpdatedChannelId = SettingsUtil.readString("lastUpdatedChannelId");
        if (mLastUpdatedChannelId == null) {
            mLastUpdatedChannelId = "";
        }
        mLastAppGroupId = SettingsUtil.readString("lastAppGroupId");
        if (TextUtils.isEmpty(mLastAppGroupId)) {
            mLastAppGroupId = "-1";
        }

        mShowTestDrive = SettingsUtil.readBoolean("showTestDrive", false);
        mShowSpecialSelling = SettingsUtil.readBoolean("showSpecialSelling", false);

        mTestDriveUrl = SettingsUtil.readString("testDriveUrl");
        if (mTestDriveUrl == null) {
            mTestDriveUrl = "";
        }

        mSpecialSellingUrl = SettingsUtil.readString("specialSellingUrl");
        if (mSpecialSellingUrl == null) {
            mSpecialSellingUrl = "";
        }

        mSpecialSellingUrlUpdateTime = SettingsUtil.readInt("specialSellingUrlUpdateTime");
        mShowyidianhao = SettingsUtil.readBoolean("showWellaTroHao", false);
        myidinhaoUrl = SettingsUtil.readString("yidianhaoUrl");

        mShowPocket = SettingsUtil.readBoolean("showPocket", true);
        mPocketUrl = SettingsUtil.readString("pocketUrl");
        mShowRichman = SettingsUtil.readBoolean("showRichman", false);
        mRichmanUrl = SettingsUtil.readString("richmanUrl");

        mbEnable4gGif = SettingsUtil.readBoolean("enable4gGif", false);
        if (myidinhaoUrl == null) {
            myidinhaoUrl = "";
        }
        mEnableFestivalSkin = SettingsUtil.readBoolean("mEnableFestivalSkin", false);
        festivalSkinStartTime = SettingsUtil.readLong("festivalSkinStartTime");
        festivalSkinEndTime = SettingsUtil.readLong("festivalSkinEndTime");
        festivalSkinName = SettingsUtil.readString("festivalSkinName");

        graySkinStartTime = SettingsUtil.readLong("graySkinStartTime");
        graySkinEndTime = SettingsUtil.readLong("graySkinEndTime");

        tabBarTextColorSelect = SettingsUtil.readString("tabBarTextColorSelect");
        tabBarTextcolorNoselect = SettingsUtil.readString("tabBarTextcolorNoselect");
        tabBarBgColor = SettingsUtil.readString("tabBarBgColor");
        searchBgImageNormal = SettingsUtil.readString("searchBgImageNormal");
        type = SettingsUtil.readString("type");
        jumpUrl = SettingsUtil.readString("jump_url");
        clickCheckUrl = SettingsUtil.readString("click_check_url");
        htmlUrl = SettingsUtil.readString("html_url");
        title = SettingsUtil.readString("title");
        screenShotImage = SettingsUtil.readString("screenShotImage");
        refreshIcon = SettingsUtil.readString("refreshIcon");

        // The bottom tabs come from UserConfig, where setBottomJsonString saves them, not from
        // SettingsUtil.
        mBottomJsonString = UserConfig.getInstance().getBottomTabData();
        mBottomTabList = parseBottomInfo(mBottomJsonString);

        reportAwardShow = SettingsUtil.readBoolean("reportAwardShow", false);

        isSafetyMode = SettingsUtil.readBoolean("isSafetyMode", false);
        hideSearchyidianhao = SettingsUtil.readBoolean("hideSearchyidianhao", false);

        mGoatDebugAdScanEnabled = SettingsUtil.readBoolean("goatDebugAdScanEnabled", true);

        iconType = SettingsUtil.readString("iconType");
        iconEnable = SettingsUtil.readInt("iconEnable", 0);
        iconStartTime = SettingsUtil.readLong("iconStartTime");
        iconEndTime = SettingsUtil.readLong("iconEndTime");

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

        // Only the stored value is restored here; the status reaches AESUtils only through
        // setSignStatus.
        signStatus = SettingsUtil.readInt("signStatus", 1);
        checkFestival();
    }

    /**
     * Writes only this core subset. Campaign, theme, icon, gray, sign and safety values are
     * persisted by their own setters, and in-memory fields such as mAppGroupIdMarkRedFlag and
     * messageUpdateHasShown are not saved at all.
     */
    public final void saveToPreferences() {
        SettingsUtil.writeInt("newMessageCount", countNewMessage);
        SettingsUtil.writeInt("newFeedbackCount", countNewFeedback);
        SettingsUtil.writeBoolean("hasNewVersion", hasNewCV);
        SettingsUtil.writeInt("newActivityCount", countNewActivity);
        SettingsUtil.writeString("newActivityName", newActivityName);
        SettingsUtil.writeString("lastUpdatedChannelId", mLastUpdatedChannelId);
        SettingsUtil.writeString("lastAppGroupId", mLastAppGroupId);

        SettingsUtil.writeBoolean("showTestDrive", mShowTestDrive);
        SettingsUtil.writeBoolean("showSpecialSelling", mShowSpecialSelling);
        SettingsUtil.writeString("testDriveUrl", mTestDriveUrl);
        SettingsUtil.writeString("specialSellingUrl", mSpecialSellingUrl);
        SettingsUtil.writeInt("specialSellingUrlUpdateTime", mSpecialSellingUrlUpdateTime);
        SettingsUtil.writeBoolean("showWellaTroHao", mShowyidianhao);
        SettingsUtil.writeString("yidianhaoUrl", myidinhaoUrl);
        SettingsUtil.writeBoolean("showPocket", mShowPocket);
        SettingsUtil.writeString("pocketUrl", mPocketUrl);
        SettingsUtil.writeBoolean("showRichman", mShowRichman);
        SettingsUtil.writeString("richmanUrl", mRichmanUrl);

        SettingsUtil.writeBoolean("enable4gGif", mbEnable4gGif);
        SettingsUtil.writeBoolean("mEnableFestivalSkin", mEnableFestivalSkin);
        SettingsUtil.writeLong("festivalSkinStartTime", festivalSkinStartTime);
        SettingsUtil.writeLong("festivalSkinEndTime", festivalSkinEndTime);
        SettingsUtil.writeString("festivalSkinName", festivalSkinName);

        SettingsUtil.writeBoolean("reportAwardShow", reportAwardShow);
    }
}
