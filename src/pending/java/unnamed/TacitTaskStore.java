/*
 * Per-account store for daily limit flags and lists of read ids, in a SharedPreferences file named
 * after the user id. A limit flag keeps a timestamp that counts as reached only on the same day,
 * and a stale timestamp is removed when checked. Read lists are comma-joined strings, newest
 * first, capped at 100 entries. Named helpers wrap these for share, comment, doc and video tasks.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class TacitTaskStore {

    public static SharedPreferences prefs() {
        // The file is resolved on every call, so switching accounts switches files. getAccount()
        // must not return null.
        String accountId = String.valueOf(ApiServiceManager.get(AccountApiService.class).getAccount().userid);
        return CommonModule.getInstance().requireApplication()
                .getSharedPreferences("tacit_task_sp_" + accountId, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor editor() {
        return prefs().edit();
    }

    /**
     * Inserts at the front even if the element is already present, then trims from the end. For
     * example, adding to a list of 100 entries drops the oldest, so the size stays 100.
     */
    public static void addToList(String key, String element) {
        List<String> current = getStringList(key);
        current.add(0, element);
        while (current.size() > 100) {
            current.remove(current.size() - 1);
        }
        saveStringList(key, current);
    }

    /**
     * A missing key reads as 0 and returns false. A timestamp from another day is deleted and
     * returns false, so the limit lifts once the day changes.
     */
    public static boolean isReachLimitToday(String key) {
        SharedPreferences prefs = prefs();
        long time = prefs.getLong(key, 0);
        if (time == 0) {
            return false;
        }

        boolean isToday = isSameDay(time);
        if (!isToday) {
            prefs.edit().remove(key).apply();
        }
        return isToday;
    }

    /**
     * After this, isReachLimitToday with the same key returns true until the day changes.
     */
    public static void markTimestamp(String key) {
        editor().putLong(key, System.currentTimeMillis()).apply();
    }

    public static boolean containsInList(String key, String target) {
        return getStringList(key).contains(target);
    }

    @NonNull
    public static List<String> getStringList(String key) {
        // Returns a new modifiable LinkedList rather than the fixed-size Arrays.asList view, so
        // callers can add and remove. A missing or empty string gives an empty list; "a,b" gives
        // [a, b].
        List<String> list = new LinkedList<>();
        String str = prefs().getString(key, null);
        if (!TextUtils.isEmpty(str)) {
            list.addAll(Arrays.asList(str.split(",")));
        }
        return list;
    }

    public static void saveStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = editor();
        // A null or empty list removes the key instead of storing an empty string.
        if (list == null || list.isEmpty()) {
            editor.remove(key);
        } else {
            StringBuilder sb = new StringBuilder();
            // Each element is prefixed with a comma and the leading one is then deleted, e.g. [a,
            // b] becomes ",a,b" and then "a,b".
            for (String element : list) {
                sb.append(',').append(element);
            }
            sb.deleteCharAt(0);
            editor.putString(key, sb.toString());
        }
        // apply() updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * 检查时间戳是否是今天的
     */
    public static boolean isSameDay(long existTime) {
        // Converts both instants with the default Calendar and compares their DAY_OF_YEAR values.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(existTime);
        int day = time.get(Calendar.DAY_OF_YEAR);
        time.setTimeInMillis(System.currentTimeMillis());
        return day == time.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Each is/mark pair shares one key: mark writes the current time and is checks it with the
     * daily rule.
     */
    public static boolean isShareReachLimited() {
        return isReachLimitToday("shareReachLimitTime");
    }

    public static void markShareReachLimit() {
        markTimestamp("shareReachLimitTime");
    }

    public static boolean isCommentReachLimited() {
        return isReachLimitToday("commentReachLimitTime");
    }

    public static void markCommentReachLimit() {
        markTimestamp("commentReachLimitTime");
    }

    public static boolean isDocReachLimited() {
        return isReachLimitToday("docReachLimitTime");
    }

    public static void markDocReachLimit() {
        markTimestamp("docReachLimitTime");
    }

    /**
     * Docs and videos keep separate read lists, each capped at 100 ids.
     */
    public static boolean isDocRead(String docId) {
        return containsInList("read_doc_list", docId);
    }

    public static void addDocRead(String docId) {
        addToList("read_doc_list", docId);
    }

    /**
     * Uses the daily flag mechanism, so this is true only on the day markDocToast ran.
     */
    public static boolean isDocToastShown() {
        return isReachLimitToday("docToast");
    }

    public static void markDocToast() {
        markTimestamp("docToast");
    }

    public static boolean isVideoRead(String docId) {
        return containsInList("read_video_list", docId);
    }

    public static void addVideoRead(String docId) {
        addToList("read_video_list", docId);
    }

    public static boolean isVideoReachLimited() {
        return isReachLimitToday("videoReachLimitTime");
    }

    public static void markVideoReachLimit() {
        markTimestamp("videoReachLimitTime");
    }

    public static boolean isVideoToastShown() {
        return isReachLimitToday("videoToast");
    }

    public static void markVideoToast() {
        markTimestamp("videoToast");
    }

}
