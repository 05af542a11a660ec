/*
 * Decides whether a floating ad or a buoy may show, using in-memory flags plus counts and
 * timestamps kept in the "adImpression" preferences. canShowFloating reads the last show time, the
 * daily count and the foreground timers, and resets the count after midnight. It applies a splash
 * wait before the day's first show and a growing interval before later ones. recordFloatingShown
 * writes those same keys back. Deleted ad ids live in two TreeMaps that are saved to files and
 * restored once by loadDeletedAds.
 */
package unnamed;

import com.wellatro.ad.db.FloatingDbORMUtil;

import com.wellatro.news.util.SerializeUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.ad.ui.event.FloatingAdEvent;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;

public final class FloatingAdManager
{

  /**
   * The holder creates the instance on the first getInstance call, and class initialization runs
   * that creation only once.
   */
  public static class SingletonHolder
  {
    public static FloatingAdManager instance = new FloatingAdManager();
  }

  public static FloatingAdManager getInstance()
  {
    return SingletonHolder.instance;
  }


  public final SharedPreferences sp;
  public boolean floatingShownThisTime;
  public boolean p2rShown;
  public boolean blossomShown;
  public boolean floatingDisabled;
  public int dailyShownCount;
  public boolean p2rPending;
  /**
   * Static, so it is shared by all instances; it is -1 until set, and any value up to 10 keeps
   * isFloatingEnabled true.
   */
  public static int maxShowCount = -1;
  /**
   * Keys are insertion times in milliseconds and values are ad ids, so firstKey gives the earliest
   * recorded entry.
   */
  public TreeMap<Long, Long> deletedAdList = new TreeMap();
  public TreeMap<Long, Long> profileDeletedAdList = new TreeMap();
  public boolean deletedListLoaded;
  public boolean floatingEnabled = true;
  public boolean buoyVisible;

  public FloatingAdManager()
  {
    // The app context must be available by the first getInstance call, because the preferences are
    // opened here.
    this.sp = AdSplashManager.getAppContext().getSharedPreferences("adImpression", Context.MODE_PRIVATE);
  }

  public int getMaxShowCount()
  {
    return maxShowCount;
  }

  public void setMaxShowCount(int count)
  {
    maxShowCount = count;
  }

  public boolean canShowBuoy(AdvertisementCard card)
  {
    if (card == null) {
      return false;
    }
    long curTs = System.currentTimeMillis();
    long lastCT = sp.getLong("buoy_close_ts", 0L);
    // With no recorded close, the buoy may show without consulting isFloatingAllowed.
    if (lastCT == 0L) {
      return true;
    }
    // In the debug environment the buoy waits 20 seconds after a close; otherwise it waits for a
    // different CST day, e.g. a buoy closed at 23:50 may show again at 00:01.
    if (CommonModule.getInstance().isDebugEnv()) {
      if (curTs - lastCT < 20000L) {
        return false;
      }
    } else if (TimeUtil.isSameDayInCST(curTs, lastCT)) {
      return false;
    }
    return isFloatingAllowed();
  }

  public void showBuoy()
  {
    this.buoyVisible = true;
    EventBus.getDefault().post(new FloatingAdEvent());
  }

  public void closeBuoy(AdvertisementCard card)
  {
    // This stored time is what canShowBuoy measures its wait from.
    this.sp.edit().putLong("buoy_close_ts", System.currentTimeMillis()).apply();
    this.buoyVisible = false;
    EventBus.getDefault().post(new FloatingAdEvent());
  }

  public boolean isBuoyVisible()
  {
    return this.buoyVisible;
  }

  public boolean isFloatingShownThisTime()
  {
    return this.floatingShownThisTime;
  }

  public void clearFloatingShown()
  {
    this.floatingShownThisTime = false;
  }

  public void recordSplashTime()
  {
    this.sp.edit().putLong("ad_splash", System.currentTimeMillis()).apply();
  }

  public boolean isBlossomShowing()
  {
    return this.blossomShown;
  }

  public void showBlossom()
  {
    LogUtils.d("FloatingAdLog", "setShowBlossomThisTime");
    this.blossomShown = true;
  }

  public void hideBlossom()
  {
    LogUtils.d("FloatingAdLog", "setHideBlossomThisTime");
    this.blossomShown = false;
  }

  public boolean canShowBlossom(String position)
  {
    if (!this.blossomShown)
    {
      LogUtils.d("BlossomAdLog", "Show BLOSSOMS this time! CANNOT show floating");
      return true;
    }
    return false;
  }

  public boolean canShowFloating(String position)
  {
    if (this.blossomShown)
    {
      LogUtils.d("FloatingAdLog", "Show BLOSSOMS this time! CANNOT show floating");
      return false;
    }
    // On the channel position, the hide-on-first setting blocks the ad only while
    // isFloatingEnabled holds, which also needs maxShowCount to be at most 10.
    if (("channel".equals(position)) && (AppConfig3.getInstance().isFloatAdHideOnFirst()) && (getInstance().isFloatingEnabled()))
    {
      LogUtils.d("FloatingAdLog", "Pop first screen not allow show floating! ");
      return false;
    }
    long curTime = System.currentTimeMillis();
    long lastShowTime = this.sp.getLong("ad_floating", 0L);
    long lastSplashTime = this.sp.getLong("ad_splash", 0L);
    this.dailyShownCount = this.sp.getInt("ad_show_floating_count_per_day", 0);
    Calendar nextDayCalendar = Calendar.getInstance();
    nextDayCalendar.setTimeInMillis(lastShowTime);
    // Calendar fields DATE, HOUR_OF_DAY, MINUTE and SECOND give 00:00:00 of the day after the last
    // show, e.g. a show at 15:30 resets once a check runs after the next midnight.
    nextDayCalendar.add(5, 1);
    nextDayCalendar.set(11, 0);
    nextDayCalendar.set(12, 0);
    nextDayCalendar.set(13, 0);
    Date nextDay = nextDayCalendar.getTime();
    // With no stored show, lastShowTime is 0, the computed midnight lies near the epoch, and the
    // reset runs.
    if (new Date(curTime).after(nextDay))
    {
      this.dailyShownCount = 0;
      this.sp.edit().putInt("ad_show_floating_count_per_day", 0).apply();

      this.sp.edit().putLong("ad_floating_foreground_time", 0L).apply();
      this.sp.edit().putLong("foreground_point", System.currentTimeMillis()).apply();
    }
    if (this.dailyShownCount == 0)
    {
      // For the day's first show, a refusal within the wait after recordSplashTime also clears
      // p2rShown and blossomShown, e.g. a 30000 ms wait blocks for 30 seconds after the splash.
      long splashGap = curTime - lastSplashTime;
      if (splashGap < AppConfig3.getInstance().getFloatAdWaitTime())
      {
        LogUtils.d("FloatingAdLog", "Show splash within " + AppConfig3.getInstance().getFloatAdWaitTime() / 1000L + " SECOND! CANNOT show floating");
        this.p2rShown = false;
        this.blossomShown = false;
        return false;
      }
    } else
    {
      if (this.dailyShownCount >= AppConfig3.getInstance().getFloatAdDayCount())
      {
        LogUtils.d("FloatingAdLog", "Show floating " + AppConfig3.getInstance().getFloatAdDayCount() + " TIMES! CANNOT show floating");
        return false;
      }
      long foregroundTime = this.sp.getLong("ad_floating_foreground_time", 0L);
      // Elapsed time since the foreground point plus the stored time, e.g. 5 + 12 = 17 minutes.
      // With a 10-minute interval this passes after one show (10 needed) but not after two (20
      // needed).
      long intervalTime = curTime - this.sp.getLong("foreground_point", 0L) + foregroundTime;
      // the required interval grows with the number of floating ads shown today
      if (intervalTime < AppConfig3.getInstance().getFloatAdIntervalTime() * this.dailyShownCount)
      {
        LogUtils.d("FloatingAdLog", "Show floating within " + AppConfig3.getInstance().getFloatAdIntervalTime() * this.dailyShownCount / 60000L + " MINUTE! CANNOT show floating . intervalTime = " + intervalTime);
        return false;
      }
    }
    // p2rShown blocks a single check, because it is cleared as it refuses.
    if (this.p2rShown)
    {
      this.p2rShown = false;
      LogUtils.d("FloatingAdLog", "Show P2R this time! CANNOT show floating");
      return false;
    }
    if (this.blossomShown)
    {
      LogUtils.d("FloatingAdLog", "Show Blossom this time! CANNOT show floating");
      return false;
    }
    return isFloatingAllowed();
  }

  public final boolean isFloatingAllowed()
  {
    return !this.floatingDisabled;
  }

  public void setFloatingEnabled(boolean enabled)
  {
    this.floatingEnabled = enabled;
  }

  public boolean isFloatingEnabled()
  {
    // The default maxShowCount of -1 passes the limit, so only the flag matters until a count
    // above 10 is set.
    return (this.floatingEnabled) && (maxShowCount <= 10);
  }

  public void setFloatingDisabled(boolean disabled)
  {
    this.floatingDisabled = disabled;
  }

  public void recordFloatingShown()
  {
    // Increments the in-memory count that canShowFloating refreshes from storage, then stores it
    // along with the show time. Both foreground timers are reset so the next interval starts from
    // this show.
    this.dailyShownCount += 1;
    this.sp.edit().putInt("ad_show_floating_count_per_day", this.dailyShownCount).apply();
    this.sp.edit().putLong("ad_floating", System.currentTimeMillis()).apply();
    this.sp.edit().putLong("ad_floating_foreground_time", 0L).apply();
    this.sp.edit().putLong("foreground_point", System.currentTimeMillis()).apply();
    this.floatingShownThisTime = true;
  }

  public void markShowP2R()
  {
    LogUtils.d("FloatingAdLog", "setShowP2RThisTime");
    this.p2rShown = true;
    this.p2rPending = true;
  }


  public final void saveDeletedAdList()
  {
    if (this.deletedAdList == null) {
      return;
    }
    String dataPath = AppUtils2.getStorageDir() + "/deletedAdList";
    SerializeUtil.saveObjectToFile(this.deletedAdList, dataPath);
  }

  public void addDeletedCard(AdvertisementCard card)
  {
    if (card.isScaleAd) {
      return;
    }
    addDeletedId(card.getAid());
  }

  public void addDeletedId(Long aid)
  {
    int maxCount = getDeletedListLength();
    // A full map evicts its earliest key, e.g. at the default length of 200 the 201st deletion
    // drops the oldest. Two deletions in the same millisecond keep only the later id.
    if (this.deletedAdList.size() >= maxCount) {
      Long key = this.deletedAdList.firstKey();
      this.deletedAdList.remove(key);
    }
    this.deletedAdList.put(System.currentTimeMillis(), aid);
    saveDeletedAdList();
  }

  public void setDeletedListLength(int replaceFreq)
  {
    this.sp.edit().putInt("ad_delete_list_length", replaceFreq).apply();
  }

  public final int getDeletedListLength()
  {
    return this.sp.getInt("ad_delete_list_length", 200);
  }

  public void loadDeletedAds() {
    if (this.deletedListLoaded) {
      return;
    }
    // The flag is set before reading, so a failed load is not retried on later calls.
    this.deletedListLoaded = true;

    String dataPath = AppUtils2.getStorageDir() + "/deletedAdList";
    Object deletedList = SerializeUtil.restoreObjectFromCache(dataPath);
    if (deletedList != null) {
      try {
        // A restored object that is not a TreeMap makes the cast throw; the error is printed and
        // the existing map is kept.
        this.deletedAdList = ((TreeMap)deletedList);
      }
      catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    if (this.deletedAdList == null) {
      this.deletedAdList = new TreeMap();
    }

    dataPath = AppUtils2.getStorageDir() + "/profileDeletedAdList";
    deletedList = SerializeUtil.restoreObjectFromCache(dataPath);
    if (deletedList != null) {
      try {
        this.profileDeletedAdList = ((TreeMap)deletedList);
        purgeExpiredProfileAds();
      }
      catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    if (this.profileDeletedAdList == null) {
      this.profileDeletedAdList = new TreeMap();
    }
  }

  public final void purgeExpiredProfileAds()
  {
    if ((this.profileDeletedAdList == null) || (this.profileDeletedAdList.isEmpty())) {
      return;
    }
    Iterator<Map.Entry<Long, Long>> iterator = this.profileDeletedAdList.entrySet().iterator();

    long nowTime = System.currentTimeMillis();

    while (iterator.hasNext()) {
      Map.Entry<Long, Long> entry = iterator.next();
      long expireTime = entry.getValue().longValue();
      if (nowTime > expireTime) {
        iterator.remove();
      }
    }
    saveDeletedAdList();
  }

  public boolean isCardNotDeleted(AdvertisementCard advertisementCard)
  {
    // False when there is no download manager or the card is null; otherwise true unless the
    // card's ad id is a key of the profile map.
    return (AppConfig3.getInstance().hasDownloadManager()) && (advertisementCard != null) && (!this.profileDeletedAdList.containsKey(advertisementCard.getAid()));
  }
  public static boolean isShownTodayInChannel(String channelId, String groupId) {
    long lastExposeTime = FloatingDbORMUtil.getLastChannelExposeTime(channelId, groupId);
    int exposeCount = FloatingDbORMUtil.getLastChannelExposeCount(channelId, groupId);
    int limitCount = AppConfig3.getInstance().getFloatAdChannelCount();
    // -1 from the store means no recorded exposure, so the channel counts as not shown.
    if (lastExposeTime == -1L) {
      return false;
    }
    Calendar nextDayCalendar = new GregorianCalendar();
    nextDayCalendar.setTimeInMillis(lastExposeTime);
    nextDayCalendar.add(5, 1);
    nextDayCalendar.set(11, 0);
    nextDayCalendar.set(12, 0);
    nextDayCalendar.set(13, 0);
    Date nextDay = nextDayCalendar.getTime();
    Date nowDate = new Date(System.currentTimeMillis());
    // True only while now is not past the midnight after the last exposure and the count has
    // reached the limit, e.g. a limit of 1 with one exposure earlier today.
    if (!nowDate.after(nextDay))
    {
      if (exposeCount >= limitCount) {
        LogUtils.d("FloatingAdLog", "Channel already shown floating ad today [ channelId : " + channelId + ", groupId : " + groupId + " ]");

        return true;
      }
    }
    LogUtils.d("FloatingAdLog", "Channel has not shown floating ad reach max count today [ channelId : " + channelId + ", groupId : " + groupId + " ]");

    return false;
  }
}
