/*
 * Keeps per-account flags for the tacit tasks in SharedPreferences: capped lists of read document
 * and video ids, and "already happened today" markers for reaching limits and showing toasts.
 * Lists are stored as one comma-joined string that getStringList splits and putStringList joins.
 * Daily markers store the time they were set, and isSPValueToday compares that time with the
 * current calendar day. Every read or write goes through getPref, which picks the preferences file
 * of whichever account is active at the moment of the call.
 */
package com.wellatro.news.ui.lovereward.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.GlobalDataCache;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class TacitTaskCache {
    public static boolean isDocRead(String docId) {
        return isHistoryRead("read_doc_list", docId);
    }

    public static void setDocRead(String docId) {
        setHistoryRead("read_doc_list", docId);
    }

    public static boolean isVideoRead(String docId) {
        return isHistoryRead("read_video_list", docId);
    }

    public static void setVideoRead(String docId) {
        setHistoryRead("read_video_list", docId);
    }

    /**
     * Compares the whole id string against each stored entry, so there is no prefix or partial
     * match; a missing key gives an empty list and therefore false.
     */
    public static boolean isHistoryRead(String key, String historyId) {
        List<String> docList = getStringList(key);
        return docList.contains(historyId);
    }

    /**
     * The newest id goes to the front and the oldest are cut from the back. A list already at 100
     * entries grows to 101 and then loses its last entry. An id already in the list is added
     * again, not moved.
     */
    public static void setHistoryRead(String key, String historyId) {
        List<String> docList = getStringList(key);
        // This works because getStringList returns a LinkedList, which can grow; the fixed-size
        // list from Arrays.asList would reject the insert.
        docList.add(0, historyId);
        while (docList.size() > 100) {
            docList.remove(docList.size() - 1);
        }
        putStringList(key, docList);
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
     * A stored 0 means the marker was never set or was removed. A marker from an earlier day is
     * deleted when it is read, so an outdated key does not stay in the file.
     */
    public static boolean isSPValueToday(String key) {
        SharedPreferences preferences = getPref();
        long timeStamp = preferences.getLong(key, 0);
        if (timeStamp == 0) {
            return false;
        }
        boolean isToday = isToday(timeStamp);
        if (!isToday) {
            preferences.edit().remove(key).apply();
        }
        return isToday;
    }

    /**
     * Stores the current wall-clock time rather than a flag, so the marker counts only until the
     * calendar day changes.
     */
    public static void setSPValueToday(String key) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Compares day-of-year and year in the device's default time zone. A marker set on Dec 31 at
     * 23:59 gives false when read on Jan 1, because day 365 is not day 1. The year check keeps the
     * same date from an earlier year from matching.
     */
    public static boolean isToday(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(System.currentTimeMillis());
        int today = calendar.get(Calendar.DAY_OF_YEAR);

        return day == today && year == calendar.get(Calendar.YEAR);
    }

    /**
     * Never returns null. Missing or empty stored text gives an empty list, and the caller may
     * change the returned list.
     */
    @NonNull
    public static List<String> getStringList(String key) {
        List<String> list = new LinkedList<>();

        String str = getPref().getString(key, null);
        if (!TextUtils.isEmpty(str)) {
            list.addAll(Arrays.asList(str.split(",")));
        }

        return list;
    }

    /**
     * A null or empty list removes the key instead of storing an empty string, so getStringList
     * sees the same empty state either way.
     */
    public static void putStringList(String key, List<String> list) {
        SharedPreferences.Editor editor = getEditor();
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String id : list) {
                sb.append(',').append(id);
            }
            // Each id was written with a leading comma, so ["a","b"] first builds ",a,b"; removing
            // the first character gives "a,b".
            sb.deleteCharAt(0);
            editor.putString(key, sb.toString());
        } else {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * The file name ends with the active account's userid, so each account keeps separate read
     * lists and daily markers. Switching accounts changes the file used by the next call.
     */
    public static SharedPreferences getPref() {
        String userId = String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid);
        return CommonBusinessModule.getInstance().getApplication().getSharedPreferences("tacit_task_sp_" + userId, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor() {
        return getPref().edit();
    }
}
