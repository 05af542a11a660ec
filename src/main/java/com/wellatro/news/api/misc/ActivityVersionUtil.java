/*
 * Keeps the current activity page id, the previous id, the count, the URL and the name in a
 * process-wide singleton, and writes every change to settings storage. The singleton restores its
 * fields from settings when the class loads. updateActivityInfo writes them back, and
 * fetchFromServer starts a GetActivityUrlApi request unless one is already in flight or the stored
 * page is settled. The fetching flag, set before dispatch and cleared by mApiListener when the
 * task finishes, is the only guard against overlapping requests.
 */
package com.wellatro.news.api.misc;

import android.text.TextUtils;

import com.wellatro.news.api.message.GetActivityUrlApi;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.SettingsUtil;

public class ActivityVersionUtil {
    public int activityCount;
    public int activityPageId;
    public int oldPageId;

    public String lastActivityName;

    public String activityPageUrl;

    /**
     * True from dispatch until mApiListener's onAllFinish. It is a plain field with no
     * synchronization.
     */
    public boolean fetching;

    public static ActivityVersionUtil mInstance = new ActivityVersionUtil();

    public static ActivityVersionUtil getInstance() {
        return mInstance;
    }

    public ActivityVersionUtil() {
        restoreFromFile();
    }

    public void updateActivityInfo(int activityId, int activityCount, String pageurl, String activityName) {
        // oldPageId moves only when the id changes, so an update with the same id keeps both ids.
        // Example: with ids 5/5, an update with 7 gives old 5 and current 7, and a second update
        // with 7 still leaves old 5.
        if (activityId != this.activityPageId) {
            oldPageId = activityPageId;
            this.activityPageId = activityId;
        }
        this.activityCount = activityCount;
        this.activityPageUrl = pageurl;
        this.lastActivityName = activityName;

        saveToFile();
    }

    public void fetchFromServer() {
        if (fetching) return;

        // nothing to fetch while the known page is unchanged and has a url
        if (oldPageId == activityPageId && activityPageId > 0 && !TextUtils.isEmpty(activityPageUrl)) {
            return;
        }

        fetching = true;
        new GetActivityUrlApi(mApiListener).dispatch();
    }

    public int getActivityPageId() {
        return activityPageId;
    }

    /**
     * Clears the flag on finish whatever the result, so a failed request can be started again on
     * the next call.
     */
    public BaseTaskListener mApiListener = new BaseTaskListener() {
        @Override
        public void onAllFinish(BaseTask task) {
            fetching = false;
        }
    };


    /**
     * Each field is stored under its own key, and restoreFromFile reads the same keys, so renaming
     * a key here loses the stored value.
     */
    public final void saveToFile() {
        SettingsUtil.writeInt("activityPageOldId", oldPageId);
        SettingsUtil.writeInt("activityPageId", activityPageId);
        SettingsUtil.writeInt("activityCount", activityCount);
        SettingsUtil.writeString("activityPageUrl", activityPageUrl);
        SettingsUtil.writeString("activityName", lastActivityName);
    }

    public final void restoreFromFile() {
        oldPageId = SettingsUtil.readInt("activityPageOldId");
        activityPageId = SettingsUtil.readInt("activityPageId");
        activityCount = SettingsUtil.readInt("activityCount");
        activityPageUrl = SettingsUtil.readString("activityPageUrl");
        lastActivityName = SettingsUtil.readString("activityName");
    }
}
