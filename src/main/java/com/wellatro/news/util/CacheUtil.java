package com.wellatro.news.util;

import com.wellatro.news.ui.newslist.data.AudioCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Values that the screens hand to each other: some live while the app runs, the others (times,
 * counters, the kept channel) are kept in the settings.
 */
public class CacheUtil {
    /** At most one push dialog a day. */
    private static final long DIALOG_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;
    private static final List<Long> sDownloadIds = new ArrayList<>();

    private static String sForceDocId;
    private static String sForceDocIdInChannelId;
    private static boolean sWeMediaUpdated;
    private static boolean sInYidianhaoChannel;
    private static boolean sHomePageAndDefaultChannel;
    private static String sRefreshParameters;
    private static boolean sLocationSwitched;
    private static boolean sHasNewUpdatedChannel;
    private static boolean sHasNewUpdatedChannelFlagProcessed;
    private static boolean sChannelEditBtnNeedFlag;
    private static boolean sChannelEditBtnNeedFlagProcessed;
    private static boolean sUserFollowingChanged;
    private static boolean sForceCloseApp;
    private static boolean sFirstLoginDeepLinkDeal;
    private static String sFmSelectedDocid;
    private static AudioCard.AdInfo sAudioCardAdInfo;
    private static String sAudioCardAdInfoCardId;
    private static long sLastTimeBeforeToZhihu;

    public static String getForceDocId() {
        return sForceDocId;
    }

    public static void setForceDocId(String value) {
        sForceDocId = value;
    }

    public static String getForceDocIdInChannelId() {
        return sForceDocIdInChannelId;
    }

    public static void setForceDocIdInChannelId(String value) {
        sForceDocIdInChannelId = value;
    }

    public static boolean isWeMediaUpdated() {
        return sWeMediaUpdated;
    }

    public static void setWeMediaUpdated(boolean value) {
        sWeMediaUpdated = value;
    }

    public static boolean isInYidianhaoChannel() {
        return sInYidianhaoChannel;
    }

    public static void setInYidianhaoChannel(boolean value) {
        sInYidianhaoChannel = value;
    }

    public static boolean isHomePageAndDefaultChannel() {
        return sHomePageAndDefaultChannel;
    }

    public static void setHomePageAndDefaultChannel(boolean value) {
        sHomePageAndDefaultChannel = value;
    }

    public static String getRefreshParameters() {
        return sRefreshParameters;
    }

    public static void setRefreshParameters(String value) {
        sRefreshParameters = value;
    }

    public static boolean isLocationSwitched() {
        return sLocationSwitched;
    }

    public static void setLocationSwitched(boolean value) {
        sLocationSwitched = value;
    }

    public static long getLastLocationSwitchedTime() {
        return SettingsUtil.readLong("cache_last_location_switched_time");
    }

    public static void setLastLocationSwitchedTime(long value) {
        SettingsUtil.writeLong("cache_last_location_switched_time", value);
    }

    public static String getLastLocationSwitchedChannel() {
        return SettingsUtil.readString("cache_last_location_switched_channel");
    }

    public static void setLastLocationSwitchedChannel(String value) {
        SettingsUtil.writeString("cache_last_location_switched_channel", value);
    }

    public static boolean hasNewUpdatedChannel() {
        return sHasNewUpdatedChannel;
    }

    public static void setHasNewUpdatedChannel(boolean value) {
        sHasNewUpdatedChannel = value;
    }

    public static boolean hasNewUpdatedChannelFlagProcessed() {
        return sHasNewUpdatedChannelFlagProcessed;
    }

    public static void setHasNewUpdatedChannelFlagProcessed(boolean value) {
        sHasNewUpdatedChannelFlagProcessed = value;
    }

    public static boolean isChannelEditBtnNeedFlag() {
        return sChannelEditBtnNeedFlag;
    }

    public static void setChannelEditBtnNeedFlag(boolean value) {
        sChannelEditBtnNeedFlag = value;
    }

    public static boolean isChannelEditBtnNeedFlagProcessed() {
        return sChannelEditBtnNeedFlagProcessed;
    }

    public static void setChannelEditBtnNeedFlagProcessed(boolean value) {
        sChannelEditBtnNeedFlagProcessed = value;
    }

    public static boolean isUserFollowingChanged() {
        return sUserFollowingChanged;
    }

    public static void setUserFollowingChanged(boolean value) {
        sUserFollowingChanged = value;
    }

    public static long getLastYidianhaoFetchContentTime() {
        return SettingsUtil.readLong("cache_last_yidianhao_fetch_content_time");
    }

    public static void setLastYidianhaoFetchContentTime(long value) {
        SettingsUtil.writeLong("cache_last_yidianhao_fetch_content_time", value);
    }

    public static boolean isForceCloseApp() {
        return sForceCloseApp;
    }

    public static void setForceCloseApp(boolean value) {
        sForceCloseApp = value;
    }

    public static boolean isFirstLoginDeepLinkDeal() {
        return sFirstLoginDeepLinkDeal;
    }

    public static void setFirstLoginDeepLinkDeal(boolean value) {
        sFirstLoginDeepLinkDeal = value;
    }

    public static String getPreservedChannel() {
        return SettingsUtil.readString("cache_preserved_channel");
    }

    public static void setPreservedChannel(String value) {
        SettingsUtil.writeString("cache_preserved_channel", value);
    }

    public static String getFmSelectedDocid() {
        return sFmSelectedDocid;
    }

    public static void setFmSelectedDocid(String value) {
        sFmSelectedDocid = value;
    }

    public static AudioCard.AdInfo getAudioCardAdInfo() {
        return sAudioCardAdInfo;
    }

    public static void setAudioCardAdInfo(AudioCard.AdInfo value) {
        sAudioCardAdInfo = value;
    }

    public static String getAudioCardAdInfoCardId() {
        return sAudioCardAdInfoCardId;
    }

    public static void setAudioCardAdInfoCardId(String value) {
        sAudioCardAdInfoCardId = value;
    }

    public static long getLastTimeBeforeToZhihu() {
        return sLastTimeBeforeToZhihu;
    }

    public static void setLastTimeBeforeToZhihu(long value) {
        sLastTimeBeforeToZhihu = value;
    }

    public static int getVisitNewsActivityTimes() {
        return SettingsUtil.readInt("cache_visit_news_activity_times");
    }

    public static void setVisitNewsActivityTimes(int value) {
        SettingsUtil.writeInt("cache_visit_news_activity_times", value);
    }

    public static long getUserActivitiesTimelineLastRequestTime() {
        return SettingsUtil.readLong("cache_user_activities_timeline_last_request_time");
    }

    public static void setUserActivitiesTimelineLastRequestTime(long value) {
        SettingsUtil.writeLong("cache_user_activities_timeline_last_request_time", value);
    }

    public static void setEstateChannelCity(String value) {
        SettingsUtil.writeString("cache_estate_channel_city", value);
    }

    public static void setDontNeedNoPicAlert(boolean value) {
        SettingsUtil.writeBoolean("cache_dont_need_no_pic_alert", value);
    }

    public static void setCurrentShowPushDialogNumber(int value) {
        SettingsUtil.writeInt("cache_current_show_push_dialog_number", value);
    }

    /** True until the first request of this run asks for it. */
    private static boolean sFirstRequest = true;

    public static synchronized boolean getFirstRequestFlag() {
        boolean first = sFirstRequest;
        sFirstRequest = false;
        return first;
    }

    public static void addDownloadId(long id) {
        synchronized (sDownloadIds) {
            sDownloadIds.add(id);
        }
    }

    public static boolean canShowDialog() {
        return System.currentTimeMillis() - SettingsUtil.readLong("cache_last_show_dialog_time") >= DIALOG_INTERVAL_MILLIS;
    }

    public static void saveLastShowDialogTime() {
        SettingsUtil.writeLong("cache_last_show_dialog_time", System.currentTimeMillis());
    }
}
