/*
 * Holds check-in state in memory and persists coin data, daily limit flags and read histories in
 * the "coin_sp" SharedPreferences file. Instance members keep the ready flag, coin count, coin
 * items, banners and listeners, and dispatch notifies the listeners on the UI thread. Static
 * helpers store lists as comma-joined strings and day flags as millisecond timestamps. Each
 * is-checker counts a flag as set only on the calendar day it was saved, and deletes it otherwise.
 * resetCoins wipes the file except the coin data, then disables the coins and zeroes the count of
 * the manager from DataCacheManager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Banner;
import com.wellatro.news.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CheckInManager {
    /**
     * Null until the first addListener call, so every reader checks for null first.
     */
    public List<CheckInListener> listeners;

    public boolean ready;
    public int coinCount;
    /**
     * Stays empty until getCoinItems fills it from the stored coin data.
     */
    public final List<ItemState> coinItems = new ArrayList(7);
    /**
     * getBanners returns a read-only view of this list, so later setBanners calls show through
     * that view.
     */
    public final List<Banner> banners = Collections.synchronizedList(new LinkedList());

    /**
     * Any stored list that is not exactly seven entries is replaced by seven "0" strings. For
     * example, a stored "5,10" has two entries and gives {"0","0","0","0","0","0","0"}.
     */
    public static String[] loadCoinData() {
        List<String> data = loadStringList("coin_data");
        if (data.size() != 7) {
            String[] result = new String[7];
            for (int i = 0; i < 7; i++) {
                result[i] = "0";
            }

            return result;
        }

        return data.toArray(new String[data.size()]);
    }

    public static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    public interface CheckInListener {
        void onStart();

        void onUpdate();

        void onReset();
    }

    public void notifyUpdate() {
        dispatch(1);
    }

    public void notifyReset() {
        dispatch(2);
    }

    public void notifyStart() {
        dispatch(0);
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public List<ItemState> getCoinItems() {
        // The lock keeps two threads from both seeing the list empty and adding fourteen items.
        // The list is filled only once, so later changes to the stored data are not reloaded.
        synchronized (this) {
            if (coinItems.isEmpty()) {
                for (String data : loadCoinData()) {
                    coinItems.add(new ItemState(data, false));
                }
            }
        }

        // The view is read-only, but each ItemState in it can still be changed, as resetCoins
        // does.
        return Collections.unmodifiableList(coinItems);
    }

    public void addListener(CheckInListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        listeners.add(listener);
    }

    public void removeListener(CheckInListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }

    public List<Banner> getBanners() {
        return Collections.unmodifiableList(banners);
    }

    public void setBanners(Collection<Banner> banners) {
        this.banners.clear();
        if (banners != null)
            this.banners.addAll(banners);
    }

    public static boolean listContains(String s, String item) {
        return loadStringList(s).contains(item);
    }

    public static void saveCoinData(String[] coins) {
        if (coins != null && coins.length == 7)
            saveList("coin_data", Arrays.asList(coins));
    }

    public static void recordCheckIn() {
        saveTimestamp("lastCheckInTime");
    }

    public static boolean isCheckedInToday() {
        return isTimestampToday("lastCheckInTime");
    }

    public static void recordCommentLimit() {
        saveTimestamp("commentReachLimitTime");
    }

    public static boolean isCommentLimited() {
        return isTimestampToday("commentReachLimitTime");
    }

    public static void recordDocLimit() {
        saveTimestamp("docReachLimitTime");
    }

    public static boolean isDocLimited() {
        return isTimestampToday("docReachLimitTime");
    }

    /**
     * Adds the newest item at the front and drops from the tail once the list passes 100 entries.
     * An item already present is not removed, so it can appear twice.
     */
    public static void addToHistory(String key, String item) {
        List<String> docIds = loadStringList(key);

        docIds.add(0, item);
        while (docIds.size() > 100) {
            docIds.remove(docIds.size() - 1);
        }
        saveList(key, docIds);
    }

    public static void addReadDoc(String docId) {
        addToHistory("read_doc_list", docId);
    }

    public static boolean isDocRead(String docId) {
        return listContains("read_doc_list", docId);
    }

    public static void recordDocToast() {
        saveTimestamp("docToast");
    }

    public static boolean isDocToastShown() {
        return isTimestampToday("docToast");
    }

    public static void recordShareLimit() {
        saveTimestamp("shareReachLimitTime");
    }

    public static boolean isShareLimited() {
        return isTimestampToday("shareReachLimitTime");
    }

    public static void recordVideoLimit() {
        saveTimestamp("videoReachLimitTime");
    }

    public static boolean isVideoLimited() {
        return isTimestampToday("videoReachLimitTime");
    }

    public static void addReadVideo(String itemId) {
        addToHistory("read_video_list", itemId);
    }

    public static boolean isVideoRead(String itemId) {
        return listContains("read_video_list", itemId);
    }

    public static void recordVideoToast() {
        saveTimestamp("videoToast");
    }

    public static boolean isVideoToastShown() {
        return isTimestampToday("videoToast");
    }

    /**
     * Each item is prefixed with a comma and the first comma is then deleted: ["a","b"] becomes
     * ",a,b" and then "a,b". Items must not contain commas, because loadStringList splits on them.
     * A null or empty list removes the key.
     */
    public static void saveList(String key, List<String> list) {
        SharedPreferences.Editor edit = edit();
        if (list != null && !list.isEmpty()) {
            StringBuilder b = new StringBuilder();
            for (String s : list) {
                b.append(',');
                b.append(s);
            }
            b.deleteCharAt(0);
            edit.putString(key, b.toString());
        } else {
            edit.remove(key);
        }

        edit.apply();
    }

    public static void saveTimestamp(String key) {
        edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static SharedPreferences prefs() {
        Context context = CommonModule.getInstance().requireApplication();
        return context.getSharedPreferences("coin_sp", Context.MODE_PRIVATE);
    }

    @NonNull
    public static List<String> loadStringList(String key) {
        // A fresh LinkedList is returned because addToHistory inserts at index 0, which the
        // fixed-size list from Arrays.asList would reject.
        List<String> list = new LinkedList<>();

        String s = prefs().getString(key, null);
        if (!TextUtils.isEmpty(s)) {
            list.addAll(Arrays.asList(s.split(",")));
        }

        return list;
    }

    /**
     * A value of 0 means the flag was never saved. A timestamp from an earlier day is deleted
     * here, so a stale flag reads false on every later call.
     */
    public static boolean isTimestampToday(String key) {
        SharedPreferences sp = prefs();
        long time = sp.getLong(key, 0);
        if (time == 0) return false;

        boolean isSameDay = isSameDay(time);
        if (!isSameDay) {
            sp.edit().remove(key).apply();
        }

        return isSameDay;
    }

    /**
     * Compares year and day of year in the default time zone. 23:59 and 00:01 on the next day give
     * different days and return false.
     */
    public static boolean isSameDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year1 = calendar.get(Calendar.YEAR);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(System.currentTimeMillis());
        int year2 = calendar.get(Calendar.YEAR);
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);

        return year1 == year2 && day1 == day2;
    }

    /**
     * The coin data is read before the clear and written back afterwards, so it is the only key
     * that survives.
     */
    public static void resetCoins() {
        List<String> coinData = loadStringList("coin_data");
        SharedPreferences.Editor sp = edit().clear();
        sp.apply();
        saveList("coin_data", coinData);
        CheckInManager cm = DataCacheManager.getInstance().getReadRecords();
        for (ItemState state : cm.getCoinItems()) {
            state.setEnabled(false);
        }
        cm.setCoinCount(0);
    }

    // type: 0 = start, 1 = update, 2 = reset
    public final void dispatch(int type) {
        // Posting is skipped when no listener is registered at call time. The loops themselves run
        // later on the UI thread.
        List<CheckInListener> current = this.listeners;
        if (current == null || current.isEmpty()) return;
        ThreadUtils.post2UI(() -> {
            switch (type) {
                case 0:
                    for (CheckInListener listener : listeners) {
                        listener.onStart();
                    }
                    break;
                case 1:
                    for (CheckInListener listener : listeners) {
                        listener.onUpdate();
                    }
                    break;
                case 2:
                    for (CheckInListener listener : listeners) {
                        listener.onReset();
                    }
                    break;
                default:
                    break;
            }
        });
    }
}
