/*
 * Keeps report bodies that could not be delivered in one SharedPreferences entry, stored as a JSON
 * array of {endpoint, body} objects, so they can be sent again later. cacheFailedReport appends to
 * that array, getCachedReports reads it back as BillingCacheItem objects, and clearCache drops the
 * entry. BillingReporter creates the shared instance lazily.
 */
package com.synovan.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报失败缓存帮助类
 */
public final class BillingCacheHelper {

    private static final String TAG = "BillingCacheHelper";

    /** 缓存用的 SharedPreferences 文件名 */
    private static final String PREFS_NAME = "zennovik_billing_cache";
    /** 存储失败上报列表的 key */
    private static final String KEY_FAILED_REPORTS = "failed_reports";

    /**
     * Opened through the application context, so the preferences handle is tied to the
     * process-wide context rather than to the caller's context.
     */
    public final SharedPreferences sp;

    public BillingCacheHelper(Context context) {
        this.sp = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Shared helper that BillingReporter creates under a lock on this class. It stays null until
     * the first retryCachedReports call or the first report that fails for good.
     */
    public static BillingCacheHelper instance;

    /**
     * 将上报失败的内容缓存到本地
     *
     * @param endpoint 接口路径
     * @param body     请求体
     */
    public void cacheFailedReport(String endpoint, String body) {
        try {
            // The "[]" default lets the first call start from an empty array. If the stored text
            // is not a JSON array, the catch below starts a fresh array, so the unreadable content
            // is replaced on the write that follows.
            String raw = sp.getString(KEY_FAILED_REPORTS, "[]");
            JSONArray array;
            try {
                array = new JSONArray(raw);
            } catch (JSONException ignore) {
                array = new JSONArray();
            }
            JSONObject item = new JSONObject();
            item.put("endpoint", endpoint);
            item.put("body", body);
            array.put(item);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a getCachedReports call right after this already sees the new entry.
            sp.edit().putString(KEY_FAILED_REPORTS, array.toString()).apply();
            ZennovikGroupMobiLogUtil.d(TAG, "cacheFailedReport: endpoint=" + endpoint + " body=" + body);
        } catch (JSONException e) {
            ZennovikGroupMobiLogUtil.d(TAG, "cacheFailedReport error " + Log.getStackTraceString(e));
        }
    }

    /** 读出缓存的失败上报；无法解析的条目跳过 */
    public List<BillingCacheItem> getCachedReports() {
        List<BillingCacheItem> items = new ArrayList<>();
        try {
            // If the stored text is not a parseable array, the catch returns an empty list.
            // Elements that are not objects fail the null check and are skipped, and a missing
            // endpoint or body comes back as an empty string from optString.
            JSONArray array = new JSONArray(sp.getString(KEY_FAILED_REPORTS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    items.add(new BillingCacheItem(item.optString("endpoint"), item.optString("body")));
                }
            }
        } catch (JSONException e) {
            ZennovikGroupMobiLogUtil.d(TAG, "getCachedReports error " + Log.getStackTraceString(e));
        }
        return items;
    }

    /** 清空缓存的失败上报 */
    public void clearCache() {
        // Once the key is removed, later reads fall back to "[]" and yield an empty list.
        sp.edit().remove(KEY_FAILED_REPORTS).apply();
        ZennovikGroupMobiLogUtil.d(TAG, "clearCache: 缓存已清除");
    }

    /** 缓存条目：一条失败的上报 */
    public static final class BillingCacheItem {

        public final String endpoint;
        public final String body;

        public BillingCacheItem(String endpoint, String body) {
            this.endpoint = endpoint;
            this.body = body;
        }
    }
}
