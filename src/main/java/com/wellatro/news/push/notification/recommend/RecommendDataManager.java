/*
 * Stores, filters and refreshes the recommendation list behind the notification. Fetched JSON is
 * kept as a raw string in GlobalConfig. getRecommendData parses that string on each call and drops
 * entries that have no docid or name, or whose docid is in the invalid set kept by
 * RecommendInvalidData. addInvalidData adds to that set. getRecommendDataFromServer dispatches a
 * NotificationRecommendApi request and, for a non-empty result, saves it before notifying the
 * listener. One shared instance comes from getInstance.
 */
package com.wellatro.news.push.notification.recommend;

import com.google.gson.reflect.TypeToken;
import com.wellatro.news.api.notification.NotificationRecommendApi;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.push.notification.NotificationRecommend;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class RecommendDataManager {

    public static RecommendDataManager manager;
    public boolean loading = false;

    public static RecommendDataManager getInstance() {
        if (manager == null) {
            synchronized (RecommendDataManager.class) {
                if (manager == null) {
                    manager = new RecommendDataManager();
                }
            }
        }
        return manager;
    }

    public ArrayList<NotificationRecommend> getRecommendData() {
        ArrayList<NotificationRecommend> recommends = null;
        try {
            String recommendsStr = GlobalConfig.getInstance().getNotificationRecommendData();
            LogUtils.d("notification_log", "recommendsStr:" + recommendsStr);
            // An empty or missing string gives null; a parse exception is swallowed and also
            // leaves recommends null.
            recommends = !TextUtils.isEmpty(recommendsStr)
                    ? JsonUtil.fromJson(recommendsStr, new TypeToken<ArrayList<NotificationRecommend>>() {
            }.getType())
                    : null;
            LogUtils.d("notification_log", "recommendsSize:" + (recommends == null ? "null0" : recommends.size()));
        } catch (Exception ignored) {
        }

        if (recommends == null) {
            LogUtils.d("notification_log", "recommends is null");
            return null;
        }

        // Null when nothing has been marked invalid yet; the filter below checks for that.
        Set<String> invalidData = RecommendInvalidData.getInvalidData(RecommendInvalidData.RECOMMEND_INVALID_DATA);
        //去除无效数据
        Iterator<NotificationRecommend> it = recommends.iterator();
        // Items are removed through the iterator, so the list can be edited while it is walked
        // without a ConcurrentModificationException.
        while (it.hasNext()) {
            NotificationRecommend item = it.next();
            // Example: docids a, b and c, where b has an empty name and c is in the invalid set,
            // leave only a.
            if (TextUtils.isEmpty(item.getDocid()) || TextUtils.isEmpty(item.getName()) || (invalidData != null && invalidData.contains(item.getDocid()))) {
                it.remove();
            }
        }

        // Callers get null, never an empty list, whether the string was missing, could not be
        // parsed, or every item was filtered out.
        if (recommends.size() < 1) {
            LogUtils.d("notification_log", "recommends size < 1");
            return null;
        }

        return recommends;
    }

    // 记录无效的 docId
    public void addInvalidData(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }
        // Copied into a new HashSet rather than changed in place, since the set from getStringSet
        // must not be modified; duplicates collapse and the set only grows.
        Set<String> data = RecommendInvalidData.getInvalidData(RecommendInvalidData.RECOMMEND_INVALID_DATA);
        Set<String> strings;
        if (data == null) {
            strings = new HashSet<>();
        } else {
            strings = new HashSet<>(data);
        }
        strings.add(docId);
        RecommendInvalidData.setInvalidData(RecommendInvalidData.RECOMMEND_INVALID_DATA, strings);
    }

    public void setRecommendData(String recommendsStr) {
        GlobalConfig.getInstance().setNotificationRecommendData(recommendsStr);
    }

    public void getRecommendDataFromServer(final RecommendDataListener listener) {
        if (loading) {
            return;
        }

        NotificationRecommendApi api = new NotificationRecommendApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Cleared in every callback, before the result is checked.
                loading = false;
                // Results from any other task type are ignored, and neither listener method is
                // called.
                if (task instanceof NotificationRecommendApi) {
                    String recommendsStr = ((NotificationRecommendApi) task).getRecommendsStr();
                    LogUtils.d("notification_log", "recommendsStr:" + recommendsStr);
                    // An empty response keeps the previously stored data and reports failure.
                    if (!TextUtils.isEmpty(recommendsStr)) {
                        RecommendDataManager.getInstance().setRecommendData(recommendsStr);
                        if (listener != null) {
                            listener.onSuccess(true, recommendsStr);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }
            }
        });
        // Parameters are set before dispatch; the listener runs when the task finishes.
        api.setParam();
        api.dispatch();
    }

    public interface RecommendDataListener {
        void onSuccess(boolean updateNow, String recommendsStr);

        void onFailure();
    }

}
