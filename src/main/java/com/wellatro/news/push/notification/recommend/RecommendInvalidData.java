/*
 * Keeps sets of docids marked invalid in their own SharedPreferences file, under a key the caller
 * supplies; RecommendDataManager uses RECOMMEND_INVALID_DATA.
 */
package com.wellatro.news.push.notification.recommend;

import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

import java.util.Set;

public class RecommendInvalidData {
    public final static String RECOMMEND_INVALID_DATA = "recommend";
    private final static String RECOMMEND_INVALID_DATA_NAME = "notification_invalid_data";
    // 记录无效数据 docId
    public static SharedPreferences get() {
        return ContextUtil.getSharedPreferences(RECOMMEND_INVALID_DATA_NAME);
    }

    public static SharedPreferences.Editor edit() {
        return get().edit();
    }

    public static void setInvalidData(String key, Set<String> strings){
        // apply writes to disk asynchronously, while later reads through get see the new set at
        // once.
        edit().putStringSet(key, strings).apply();
    }

    public static Set<String> getInvalidData(String key) {
        return get().getStringSet(key, null);
    }
}
