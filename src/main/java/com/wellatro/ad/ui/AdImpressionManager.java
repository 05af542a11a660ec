/*
 * Process-wide singleton that decides whether floating, pull-to-refresh, blossom and buoy ads may
 * be shown, and that holds the lists of deleted ads. Frequency state persists in the private
 * "adImpression" preferences: last floating and splash times, the daily floating count, a stored
 * foreground duration with its foreground point, the buoy close time and the delete list length.
 * Per-session flags for P2R, blossom, ongoing ads and tips live only in memory. Callers report
 * shows and closes through the setShow and setClose methods so later checks see the updated
 * counters, while limits come from AdExperimentConfig. The deleted-ad lists are TreeMaps
 * serialized to internal cache files.
 */
package com.wellatro.ad.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.db.FloatingDbORMUtil;
import com.wellatro.ad.ui.event.AdBuoVisibilityEvent;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public final class AdImpressionManager {
    /**
     * Preference keys. The floating and splash keys hold epoch milliseconds of the last show.
     */
    private static final String AD_FLOATING_LAST_TIME = "ad_floating";
    private static final String FOREGROUND_POINT = "foreground_point";
    /**
     * Added to the time elapsed since FOREGROUND_POINT to measure the time since the last floating
     * ad; this class only ever resets it to 0.
     */
    private static final String AD_FLOATING_FOREGROUND_TIME = "ad_floating_foreground_time";
    private static final String AD_BUOY_CLOSE_TIME = "buoy_close_ts";
    private static final String AD_SPLASH_LAST_TIME = "ad_splash";
    //热启动浮层广告配置
    private static final String AD_FLOATING_COUNT = "ad_show_floating_count_per_day";

    /**
     * File names under the internal cache base path.
     */
    public static final String AD_DELETE_LIST_FILE_NAME = "deletedAdList";
    public static final String AD_PROFILE_DELETE_LIST_FILE_NAME = "profileDeletedAdList";
    /**
     * Preference key for the maximum size of mDeleteAdList.
     */
    public static final String AD_DELETE_LIST_LENGTH = "ad_delete_list_length";

    /**
     * Set by setShowP2RThisTime and cleared by allowShowFloatingAds once it blocks a floating ad.
     */
    public boolean showP2RThisTime;
    public boolean showBlossomThisTime;
    public boolean mbFloatingAdIsOngoing;
    public boolean mbPTRIsOngoing;
    public boolean mbBuyoAdIsOnging;
    public int showFloatingCount;
    public boolean isTipShowing;
    /**
     * Keyed by insertion time in milliseconds, so firstKey is the oldest entry; the values are ad
     * ids.
     */
    public TreeMap<Long, Long> mDeleteAdList = new TreeMap<>();
    /**
     * Keyed by ad id, which profileAdCanShow checks; the values are expiry times in milliseconds.
     */
    public TreeMap<Long, Long> mProfileDeleteAdList = new TreeMap<>();

    /**
     * Set before loading, so a missing or unreadable file is not read again in this process.
     */
    public boolean hasInit;// flag to check if read AdList from cache file

    public boolean isPopChannel = true;

    /**
     * Static and -1 until set; isPopFirstScreen treats -1 as a first-screen position.
     */
    public static int popChannelPosition = -1;
    public final SharedPreferences mPreference;

    private AdImpressionManager() {
        super();
        // The module's application context must be available before the first getInstance call.
        mPreference = AdvertisementModule.getApplicationContext()
                .getSharedPreferences("adImpression", Context.MODE_PRIVATE);
    }

    public static AdImpressionManager getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * The instance is built on first access to this holder class, so construction happens once
     * under class initialization.
     */
    public static class InstanceHolder {
        public static AdImpressionManager mInstance = new AdImpressionManager();
    }

    /**
     * Checks run in order: the blossom flag, the channel first-screen rule, the daily reset, a
     * wait after splash for the first show of the day or the cap and spacing for later shows, the
     * one-time P2R flag, and finally whether a tip is showing.
     */
    public boolean allowShowFloatingAds(String positionId) {
        if (showBlossomThisTime) {
            Log.d("FloatingAdLog", "Show BLOSSOMS this time! CANNOT show floating");
            return false;
        } else if ("channel".equals(positionId)) {
            if (AdExperimentConfig.getInstance().getFloatadHideOnFirst()
                    && AdImpressionManager.getInstance().isPopFirstScreen()) {
                Log.d("FloatingAdLog", "Pop first screen not allow show floating! ");
                return false;
            }
        }
        long now = System.currentTimeMillis();

        long lastShowTime = mPreference.getLong(AD_FLOATING_LAST_TIME, 0);
        long splashTime = mPreference.getLong(AD_SPLASH_LAST_TIME, 0);
        showFloatingCount = mPreference.getInt(AD_FLOATING_COUNT, 0);

        // each new day reset the daily counter.
        Calendar calendar = Calendar.getInstance();
        // The limit is the midnight after the last show. Example: a show at 15:00 gives 00:00 the
        // next day, and any check after that resets the count. A stored time of 0 makes the first
        // call reset.
        calendar.setTimeInMillis(lastShowTime);
        calendar.add(Calendar.DAY_OF_MONTH, 1);// next day
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date newDay = calendar.getTime();
        Date nowDate = new Date(now);
        if (nowDate.after(newDay)) {
            showFloatingCount = 0;
            mPreference.edit().putInt(AD_FLOATING_COUNT, 0).apply();
            mPreference.edit().putLong(AD_FLOATING_FOREGROUND_TIME, 0).apply();
            mPreference.edit().putLong(FOREGROUND_POINT, System.currentTimeMillis()).apply();
        }

        // if showFloatingCount == 0: means ad floating is not shown yet or a new day starts
        if (showFloatingCount == 0) {
            // Example: with a waiting time of 30000 ms and a splash 10 s ago, 10000 is below
            // 30000, so the ad is refused. This path also clears the P2R and blossom flags.
            if (now - splashTime < AdExperimentConfig.getInstance().getFloatingWaitingTime()) {
                Log.d("FloatingAdLog", "Show splash within " + AdExperimentConfig.getInstance().getFloatingWaitingTime() / 1000
                        + " SECOND! CANNOT show floating");
                showP2RThisTime = false;
                showBlossomThisTime = false;
                return false;
            }
        } else {
            if (showFloatingCount >= AdExperimentConfig.getInstance().getFloatingDayCount()) {
                Log.d("FloatingAdLog", "Show floating " + AdExperimentConfig.getInstance().getFloatingDayCount() + " TIMES! CANNOT show floating");
                return false;
            }

            // The stored foreground time plus the time since the foreground point, both reset by
            // setShowFloatingAd.
            long intervalTime = mPreference.getLong(AD_FLOATING_FOREGROUND_TIME, 0) +
                    (now - mPreference.getLong(FOREGROUND_POINT, 0));

            // The required gap grows with the count. Example: an interval of 10 minutes with 2
            // shows needs 20 minutes, so 15 minutes is refused.
            if (intervalTime < AdExperimentConfig.getInstance().getFloatingIntervalTime() * showFloatingCount) {
                Log.d("FloatingAdLog", "Show floating within " + AdExperimentConfig.getInstance().getFloatingIntervalTime() * showFloatingCount / 60000 + " MINUTE! CANNOT show floating . intervalTime = " + intervalTime);
                return false;
            }
        }

        // avoid P2R ad and floating ad showing at the same time
        if (showP2RThisTime) {
            // Cleared here, so it blocks only one floating check.
            showP2RThisTime = false;
            Log.d("FloatingAdLog", "Show P2R this time! CANNOT show floating");
            return false;
        } else if (showBlossomThisTime) {
            Log.d("FloatingAdLog", "Show Blossom this time! CANNOT show floating");
            return false;
        }

        if (noTipShowing()) {
            return true;
        }
        return false;
    }

    public void setPopChannelPosition(int position) {
        AdImpressionManager.popChannelPosition = position;
    }

    public int getPopChannelPosition() {
        return popChannelPosition;
    }

    public void setPopChannel(boolean isPopChannel) {
        this.isPopChannel = isPopChannel;
    }

    public boolean isPopFirstScreen() {
        // Any position of 10 or less counts, including the unset -1.
        return isPopChannel && popChannelPosition <= 10;
    }

    public boolean allowShowP2RAds(String positionId) {
        // Returns true whenever the blossom flag is not set.
        if (!showBlossomThisTime) {
            Log.d("BlossomAdLog", "Show BLOSSOMS this time! CANNOT show floating");
            // might show blossom ad
            return true;
        }
        return false;
    }

    public void setShowFloatingAd() {
        // Zeroing the stored foreground time and moving the point to now makes the spacing count
        // from this show.
        showFloatingCount++;
        mPreference.edit().putInt(AD_FLOATING_COUNT, showFloatingCount).apply();
        mPreference.edit().putLong(AD_FLOATING_LAST_TIME, System.currentTimeMillis()).apply();
        mPreference.edit().putLong(AD_FLOATING_FOREGROUND_TIME, 0).apply();
        mPreference.edit().putLong(FOREGROUND_POINT, System.currentTimeMillis()).apply();
        mbFloatingAdIsOngoing = true;
    }

    public void closeFloatingAd() {
        mbFloatingAdIsOngoing = false;
    }

    public void setShowP2RThisTime() {
        Log.d("FloatingAdLog", "setShowP2RThisTime");
        showP2RThisTime = true;
        mbPTRIsOngoing = true;
    }

    public void setShowBlossomThisTime() {
        Log.d("FloatingAdLog", "setShowBlossomThisTime");
        showBlossomThisTime = true;
    }

    public void setHideBlossomThisTime() {
        Log.d("FloatingAdLog", "setHideBlossomThisTime");
        showBlossomThisTime = false;
    }


    public void setShowSplash() {
        mPreference.edit().putLong(AD_SPLASH_LAST_TIME,
                System.currentTimeMillis()).apply();
    }

    /**
     * A stored time of -1 means no record, so the answer is false. The limit counts as reached
     * only while the next midnight after the last exposure has not passed and the count is at
     * least the configured channel count. Example: with a limit of 2 and 2 shows today, it returns
     * true; the next day it returns false.
     */
    public static boolean isShownReachMaxInChannel(String channelId, String originId) {
        long lastExposeTime = FloatingDbORMUtil.getLastChannelExposeTime(channelId, originId);
        int lastExposeCount = FloatingDbORMUtil.getLastChannelExposeCount(channelId, originId);
        int floatingChannelCount = AdExperimentConfig.getInstance().getFloatingChannelCount();
        if (lastExposeTime == -1) {
            return false;
        } else {
            Calendar lastdt = new GregorianCalendar();
            lastdt.setTimeInMillis(lastExposeTime);
            lastdt.add(GregorianCalendar.DAY_OF_MONTH, 1);// next day
            lastdt.set(GregorianCalendar.HOUR_OF_DAY, 0);
            lastdt.set(GregorianCalendar.MINUTE, 0);
            lastdt.set(GregorianCalendar.SECOND, 0);
            Date newDay = lastdt.getTime();
            Date nowDate = new Date(System.currentTimeMillis());
            if (nowDate.after(newDay) || lastExposeCount < floatingChannelCount) {
                Log.d("FloatingAdLog", "Channel has not shown floating ad reach max count today [ channelId : " + channelId + ", groupId : " + originId + " ]");
                return false;
            } else {
                Log.d("FloatingAdLog", "Channel already shown floating ad today [ channelId : " + channelId + ", groupId : " + originId + " ]");
                return true;
            }
        }
    }


    public boolean isAllowShowBuoyAd(AdvertisementCard adCard) {
        if (adCard == null) {
            return false;
        }
        long now = System.currentTimeMillis();


        // 第一次直接返回true
        long lastCloseTime = mPreference.getLong(AD_BUOY_CLOSE_TIME, 0);
        // A card that was never closed is allowed at once, even while a tip is showing.
        if (lastCloseTime == 0) {
            return true;
        }

        // 判断关闭时间间隔（debug版本判断时间间隔，正式包则是判断是否在同一天）
        if (CommonBusinessModule.getInstance().isDebugBuild()) {
            // Debug builds wait 20 seconds after a close; release builds wait until a new day in
            // CST, as TimeUtil reckons it.
            if (now - lastCloseTime < 20 * 1000) {
                return false;
            }
        } else {
            if (TimeUtil.isSameDayInCST(now, lastCloseTime)) {
                return false;
            }
        }

        if (noTipShowing()) {
            return true;
        }
        return false;
    }

    public void setShowBuyoAd() {
        mbBuyoAdIsOnging = true;
        // Subscribers learn that buoy visibility changed.
        EventBus.getDefault().post(new AdBuoVisibilityEvent());
    }

    public void setCloseBuoyAdTs(AdvertisementCard adCard) {
        // This close time is what isAllowShowBuoyAd measures against.
        mPreference.edit().putLong(AD_BUOY_CLOSE_TIME, System.currentTimeMillis()).apply();
        mbBuyoAdIsOnging = false;
        EventBus.getDefault().post(new AdBuoVisibilityEvent());

    }

    public boolean isFloatingAdOngoing() {
        return mbFloatingAdIsOngoing;
    }

    public boolean isBuyoAdOngoing() {
        return mbBuyoAdIsOnging;
    }

    public boolean isBolssomAdOngoing() {
        return showBlossomThisTime;
    }

    public final void writeDeletedAdListToFile() {
        // Saves only mDeleteAdList.
        if (mDeleteAdList == null) return;

        final String cachePath =
                StorageUtil.getInternalCacheBasePath() + "/" + AD_DELETE_LIST_FILE_NAME;
        SerializeUtil.saveObjectToFile(mDeleteAdList, cachePath);
    }

    // read adlist from cache(per use one time)
    public void readDeletedAdListFromFile() {
        // Loads both lists at most once per process; a list that is missing or not a TreeMap falls
        // back to an empty map. Expired profile entries are pruned right after loading.
        if (hasInit) {
            return;
        }
        hasInit = true;

        final String cachePath =
                StorageUtil.getInternalCacheBasePath() + "/" + AD_DELETE_LIST_FILE_NAME;

        Object cachedObject = SerializeUtil.restoreObjectFromCache(cachePath);
        if (cachedObject != null) {
            try {
                mDeleteAdList = (TreeMap<Long, Long>) cachedObject;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        if (mDeleteAdList == null) {
            mDeleteAdList = new TreeMap<>();
        }

        final String profilePath = StorageUtil.getInternalCacheBasePath()
                + "/" + AD_PROFILE_DELETE_LIST_FILE_NAME;

        Object profileObject = SerializeUtil.restoreObjectFromCache(profilePath);
        if (profileObject != null) {
            try {
                mProfileDeleteAdList = (TreeMap<Long, Long>) profileObject;
                deleteExpireProfileAd();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        if (mProfileDeleteAdList == null) {
            mProfileDeleteAdList = new TreeMap<>();
        }
    }

    public void addToDeletedAdList(Long aid) {
        // Once the list is at capacity, the oldest entry, the smallest timestamp, is evicted
        // before the new one is stored. Example: at 200 of 200 it drops to 199, then goes back to
        // 200. Two additions in the same millisecond share a key, so the second replaces the
        // first.
        final int length = getAdDeleteListLength();
        if (mDeleteAdList.size() >= length) {
            Long key = mDeleteAdList.firstKey();
            mDeleteAdList.remove(key);
        }
        mDeleteAdList.put(System.currentTimeMillis(), aid);

        // Persisted after every addition.
        writeDeletedAdListToFile();
    }

    public void addToDeletedAdList(AdvertisementCard adCard) {
        // Scale ads are never stored.
        if (adCard.isScaleAd) {
            // don't save to deleted list
            return;
        }

        addToDeletedAdList(adCard.getAid());

    }


    public boolean profileAdCanShow(AdvertisementCard adCard) {
        // Needs download manager support, a non-null card, and an aid that is absent from the
        // profile list.
        return AdExperimentConfig.getInstance().supportDownloadManager()
                && adCard != null && !mProfileDeleteAdList.containsKey(adCard.getAid());
    }

    public final void deleteExpireProfileAd() {
        if (mProfileDeleteAdList == null || mProfileDeleteAdList.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<Long, Long>> it = mProfileDeleteAdList.entrySet().iterator();
        long now = System.currentTimeMillis();

        while (it.hasNext()) {
            Map.Entry<Long, Long> entry = it.next();
            // Removes each entry whose expiry time is earlier than now.
            if (now > entry.getValue()) {
                it.remove();
            }
        }
        writeDeletedAdListToFile();
    }

    public void setAdDeleteListLength(int length) {
        mPreference.edit().putInt(AD_DELETE_LIST_LENGTH, length).apply();
    }

    public final int getAdDeleteListLength() {
        // Defaults to 200 when nothing is stored.
        return mPreference.getInt(AD_DELETE_LIST_LENGTH, 200);
    }

    public final boolean noTipShowing() {
        return !isTipShowing;
    }

    public void setTipShowing(boolean tipShowing) {
        isTipShowing = tipShowing;
    }
}
