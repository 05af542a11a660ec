/*
 * Keeps the coin feature's state: an in-memory instance holds the seven coin entries, banners, the
 * user's coin count, an enabled flag and change listeners, while static helpers persist data in
 * the SharedPreferences file "coin_sp". Stored lists are single comma-joined strings written by
 * putStringList and read back by getStringList. Read-history lists keep the newest 100 ids, and
 * once-a-day flags store a timestamp that isSPValueToday compares by calendar day. getCoins builds
 * the coin list from the seven stored slots on first use, and notifyChange delivers one of three
 * change events to the registered listeners on the UI thread via ThreadUtils.post2UI.
 */
package com.wellatro.news.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CoinCache {
    /**
     * Filled once, lazily, by getCoins while holding the lock on this instance; the capacity of 7
     * matches the seven slots stored under coin_data.
     */
    public final List<Coin> coins = new ArrayList<>(7);

    /**
     * Wrapped in a synchronized list; setBanners replaces the content in two separate steps, clear
     * and then addAll.
     */
    public final List<Banner> banners = Collections.synchronizedList(new LinkedList<Banner>());

    /**
     * Writing this field does not notify anyone; notifyMyCoinCountChange is a separate call.
     */
    public int myCoinCount;

    /**
     * Created on the first addOnChangeListener call; while it is null or empty, notifyChange posts
     * nothing.
     */
    public List<OnChangeListener> onChangeListeners;

    /**
     * Callbacks arrive on the UI thread, one per notifyChange op: 0 for coins, 1 for check-in and
     * 2 for the user's own count.
     */
    public interface OnChangeListener {
        /**
         * Coin change.
         */
        void onCoinChange();

        /**
         * checkIn change.
         */
        void onCheckInChange();

        /**
         * 个人金币数量变更，无对应coin变更
         */
        void onMyCoinCountChange();
    }

    /**
     * The same listener can be added twice, and it is then called twice per event.
     */
    public void addOnChangeListener(OnChangeListener listener) {
        if (onChangeListeners == null) {
            onChangeListeners = new ArrayList<>();
        }
        onChangeListeners.add(listener);
    }

    /**
     * ArrayList.remove drops only the first occurrence of a listener that was added more than
     * once.
     */
    public void removeOnChangeListener(OnChangeListener listener) {
        if (onChangeListeners != null) {
            onChangeListeners.remove(listener);
        }
    }

    /**
     * 金币列表变更时通知
     */
    public void notifyCoinChange() {
        notifyChange(0);
    }

    /**
     * 签到状态变更时通知
     */
    public void notifyCheckInChange() {
        notifyChange(1);
    }

    public void notifyMyCoinCountChange() {
        notifyChange(2);
    }

    /**
     * The op is captured and dispatched later on the UI thread, so the listeners iterated are
     * those registered when the runnable runs, not when it was posted. Codes other than 0, 1 and 2
     * post a runnable that calls nobody.
     */
    public final void notifyChange(final int op) {
        if (onChangeListeners != null && !onChangeListeners.isEmpty()) {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    switch (op) {
                        case 0:
                            for (OnChangeListener l : onChangeListeners) {
                                l.onCoinChange();
                            }
                            break;
                        case 1:
                            for (OnChangeListener l : onChangeListeners) {
                                l.onCheckInChange();
                            }
                            break;
                        case 2:
                            for (OnChangeListener l : onChangeListeners) {
                                l.onMyCoinCountChange();
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Always returns seven strings. A stored list of any other length, including nothing stored
     * (an empty list), yields seven "0" values instead; for example, a stored "1,0,1" has three
     * entries and is replaced by all zeros.
     */
    public static String[] getCoinData() {
        List<String> list = getStringList("coin_data");
        if (list.size() != 7) {
            String[] s = new String[7];
            for (int i = 0; i < 7; i++) {
                s[i] = "0";
            }
            return s;
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Null or wrong-length input is ignored without error, so this method only ever writes seven
     * entries to coin_data.
     */
    public static void saveCoinData(String[] data) {
        if (data == null || data.length != 7) {
            return;
        }
        putStringList("coin_data", Arrays.asList(data));
    }

    /**
     * The returned view is read-only but shares the same Coin objects, so the setOwn calls in
     * clear show through it.
     */
    public List<Coin> getCoins() {
        synchronized (this) {
            if (coins.isEmpty()) {
                for (String s : getCoinData()) {
                    coins.add(new Coin(s, false));
                }
            }
        }
        return Collections.unmodifiableList(coins);
    }

    public List<Banner> getBanners() {
        return Collections.unmodifiableList(banners);
    }

    /**
     * A null argument leaves the banners empty.
     */
    public void setBanners(Collection<Banner> list) {
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
    }

    public int getMyCoinCount() {
        return myCoinCount;
    }

    public void setMyCoinCount(int count) {
        this.myCoinCount = count;
    }

    public static boolean isDocRead(String docid) {
        return isHistoryRead("read_doc_list", docid);
    }

    public static void setDocRead(String docid) {
        setHistoryRead("read_doc_list", docid);
    }

    public static boolean isVideoRead(String videoId) {
        return isHistoryRead("read_video_list", videoId);
    }

    public static void setVideoRead(String videoId) {
        setHistoryRead("read_video_list", videoId);
    }

    public static boolean isHistoryRead(String key, String id) {
        List<String> list = getStringList(key);
        return list.contains(id);
    }

    /**
     * Inserts at the front without checking for an existing copy, then trims from the end so that
     * at most 100 ids remain and the oldest go first. For example, 100 stored ids plus one new id
     * gives 101 entries, and the last one is removed.
     */
    public static void setHistoryRead(String key, String id) {
        List<String> list = getStringList(key);
        list.add(0, id);
        int MAX_RECORD_COUNT = 100;
        while (list.size() > MAX_RECORD_COUNT) {
            list.remove(list.size() - 1);
        }
        putStringList(key, list);
    }

    public static boolean hasCheckInToday() {
        return isSPValueToday("lastCheckInTime");
    }

    public static void setCheckInToday() {
        setSPValueToday("lastCheckInTime");
    }

    public static boolean isDocReachLimitToday() {
        return isSPValueToday("docReachLimitTime");
    }

    public static void setDocReachLimitToday() {
        setSPValueToday("docReachLimitTime");
    }

    public static boolean isVideoReachLimitToday() {
        return isSPValueToday("videoReachLimitTime");
    }

    public static void setVideoReachLimitToday() {
        setSPValueToday("videoReachLimitTime");
    }

    public static boolean isShareReachLimitToday() {
        return isSPValueToday("shareReachLimitTime");
    }

    public static void setShareReachLimitToday() {
        setSPValueToday("shareReachLimitTime");
    }

    public static boolean isCommentReachLimitToday() {
        return isSPValueToday("commentReachLimitTime");
    }

    public static void setCommentReachLimitToday() {
        setSPValueToday("commentReachLimitTime");
    }

    public static boolean isDocToastToday() {
        return isSPValueToday("docToast");
    }

    public static void setDocToastToday() {
        setSPValueToday("docToast");
    }

    public static boolean isVideoToastToday() {
        return isSPValueToday("videoToast");
    }

    public static void setVideoToastToday() {
        setSPValueToday("videoToast");
    }

    /**
     * Reads coin_data before wiping the whole preference file and writes it back, so only the
     * seven coin slots survive. It then resets ownership on the shared cache's coins and zeroes
     * the count without notifying listeners.
     */
    public static void clear() {
        List<String> list = CoinCache.getStringList("coin_data");
        getEditor().clear().apply();
        CoinCache.putStringList("coin_data", list);
        CoinCache cache = GlobalDataCache.getInstance().getCoinCache();
        for (Coin c : cache.getCoins()) {
            c.setOwn(false);
        }
        cache.myCoinCount = 0;
    }

    /**
     * A stored 0, or a missing key, means the flag was never set. A timestamp from another day is
     * removed, so after midnight the flag reads false until it is set again.
     */
    public static boolean isSPValueToday(String key) {
        SharedPreferences pref = getPref();
        long time = pref.getLong(key, 0);
        if (time == 0) {
            return false;
        }
        boolean flag = isToday(time);
        if (!flag) {
            pref.edit().remove(key).apply();
        }
        return flag;
    }

    /**
     * Stores the current time; any later check on the same calendar day sees it as today.
     */
    public static void setSPValueToday(String key) {
        getEditor().putLong(key, System.currentTimeMillis()).apply();
    }

    /**
     * Compares year and day of year in Calendar's default time zone; the year check is needed
     * because the same day of year recurs every year. Example: 23:59 yesterday and 00:01 today
     * differ in day of year, so the result is false.
     */
    public static boolean isToday(long time) {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(time);
        int year = cl.get(Calendar.YEAR);
        int dayOfYear = cl.get(Calendar.DAY_OF_YEAR);
        cl.setTimeInMillis(System.currentTimeMillis());
        int currentYear = cl.get(Calendar.YEAR);
        int currentDayOfYear = cl.get(Calendar.DAY_OF_YEAR);
        return dayOfYear == currentDayOfYear && year == currentYear;
    }

    /**
     * Returns a new mutable LinkedList, empty when nothing is stored, so callers such as
     * setHistoryRead can add to it. Entries must not contain commas, because every comma splits
     * the stored string.
     */
    @NonNull
    public static List<String> getStringList(String key) {
        List<String> list = new LinkedList<>();
        String data = getPref().getString(key, null);
        if (!TextUtils.isEmpty(data)) {
            // String.split drops trailing empty strings, so a stored "1,0," reads back as two
            // entries.
            list.addAll(Arrays.asList(data.split(",")));
        }
        return list;
    }

    /**
     * Puts a comma before every entry and then deletes the first character; for example, [a, b]
     * becomes ",a,b" and then "a,b". A null or empty list removes the key instead of storing an
     * empty string.
     */
    public static void putStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = getEditor();
        if (list == null || list.isEmpty()) {
            editor.remove(key);
        } else {
            StringBuilder builder = new StringBuilder();
            for (String s : list) {
                builder.append(',');
                builder.append(s);
            }
            builder.deleteCharAt(0);
            editor.putString(key, builder.toString());
        }
        // apply() writes to disk asynchronously, but later getPref reads in the same process see
        // the new value at once.
        editor.apply();
    }

    public static SharedPreferences getPref() {
        return CommonBusinessModule.getInstance().getApplication().getSharedPreferences("coin_sp", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPref().edit();
    }

    /**
     * Held only in memory, and false until setCoinEnabled is called.
     */
    public boolean isCoinEnabled;

    public boolean isCoinEnabled() {
        return isCoinEnabled;
    }

    public void setCoinEnabled(boolean coinEnabled) {
        isCoinEnabled = coinEnabled;
    }
}
