/*
 * Central registry for A/B experiments. It loads every experiment, restores each one's last config
 * from a per-account SharedPreferences file, fetches fresh config from the server, and hands each
 * experiment the JSON section stored under its key. The lazily created singleton registers
 * experiments, records the active account id and then reads the cache, so mPreferences exists
 * before parseJson writes to it. The public parse and fetch entry points call checkAccount first;
 * after an account change, every experiment is reset and reloaded from the new account's file.
 * Server data that arrives for a different account than the current one is dropped.
 */
package com.wellatro.news.experiment;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.misc.ABTestInfoApi;
import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RefreshControlUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Experiment management utility.
 */
public final class ExperimentManager {
    public static final String TAG = "ExperimentManager";
    /**
     * User id whose cache file is loaded. It is -1 when there is no active account, which selects
     * the file experiment_config_-1.
     */
    public long mCurrentAccountUserId = -1;
    public SharedPreferences mPreferences;
    /**
     * Volatile because getBucketId reads it without holding the lock that the parse methods take.
     */
    public volatile int mBucketId;

    /**
     * Two indexes over the same instances: by config key for parsing and by class for
     * getExperiment lookups.
     */
    public final Map<String, IExperiment> mKeyMap = new HashMap<>();
    public final Map<Class<? extends IExperiment>, IExperiment> mExperimentMap = new HashMap<>();

    private ExperimentManager() {
        registerAllExperiments();
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        mCurrentAccountUserId = account != null ? account.userid : -1;
        parseSharedPreferences();
    }

    /**
     * Registers each entry in both maps. Non-IExperiment entries throw in debug builds and are
     * skipped otherwise, and experiments that opt out of the cache are reset right away.
     */
    public final void registerAllExperiments() {
        List<Object> experimentList = ABTestListCreator.createExperimentList();
        if (experimentList == null || experimentList.isEmpty()) {
            return;
        }
        int size = experimentList.size();
        for (int i = 0; i < size; i++) {
            if (experimentList.get(i) instanceof IExperiment) {
                IExperiment experiment = (IExperiment) experimentList.get(i);
                mKeyMap.put(experiment.key(), experiment);
                mExperimentMap.put(experiment.getClass(), experiment);
                if (!experiment.isUseCache()) {
                    experiment.resetValue();
                }
            } else {
                if (DebugUtil.isDebugBuild()) {
                    throw new RuntimeException(experimentList.get(i).getClass().getSimpleName() + "please implements IExperiment!!!");
                }
            }
        }
    }

    public static class ExperimentManagerHolder {
        public static final ExperimentManager INSTANCE = new ExperimentManager();
    }

    public static ExperimentManager getInstance() {
        return ExperimentManagerHolder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends IExperiment> T getExperiment(Class<T> clazz) {
        IExperiment experiment = mExperimentMap.get(clazz);
        if (experiment != null) {
            return (T) experiment;
        } else {
            return null;
        }
    }

    public final void resetExperiments() {
        for (Map.Entry<String, IExperiment> experiment : mKeyMap.entrySet()) {
            experiment.getValue().resetValue();
        }
    }

    /**
     * Reloads from the matching cache file only when the active user id differs from the recorded
     * one. For example, switching from no account (-1) to user 42 moves to experiment_config_42.
     */
    public final void checkAccount() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        long currentAccount = account != null ? account.userid : -1;
        if (mCurrentAccountUserId != currentAccount) {
            mCurrentAccountUserId = currentAccount;
            parseSharedPreferences();
        }
    }

    /**
     * Applies JSON supplied by the caller through the same path as a server response. The account
     * check runs first so the data is stored in the current account's file.
     */
    public synchronized void parseExperimentConfig(JSONObject json) {
        checkAccount();
        parseJson(json);
    }

    /**
     * Fetches config asynchronously. The callback parses only when both the task and its API
     * result succeed, but it records the ABTEST_UPDATE time either way.
     */
    public synchronized void getExperimentConfig() {
        checkAccount();
        BaseAPITask abTestTask = new ABTestInfoApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask baseTask) {
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.ABTEST_UPDATE);
                ABTestInfoApi abTask = (ABTestInfoApi) baseTask;
                if (baseTask.getResult().isSuccessful() && abTask.getAPIResult().isSuccessful()) {
                    JSONObject data = abTask.getAPIResult().getResponseContent();
                    ExperimentManager.this.parseJson(data);
                }
            }
        });
        abTestTask.dispatch();
        // The AB_TEST time is recorded right after dispatch, before any response arrives.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.AB_TEST);
    }

    public int getBucketId() {
        return mBucketId;
    }

    public final synchronized void parseSharedPreferences() {
        // Resets first so that experiments with no cached entry, or that skip the cache, fall back
        // to defaults instead of keeping the previous account's values.
        resetExperiments();
        String fileName = "experiment_config_" + mCurrentAccountUserId;
        mPreferences = ContextUtil.getSharedPreferences(fileName);
        mBucketId = mPreferences.getInt("bucket_id", -1);
        CommonBusinessModule.getInstance().setBucketId(mBucketId);
        for (Map.Entry<String, IExperiment> key : mKeyMap.entrySet()) {
            String experimentId = key.getKey();
            IExperiment experiment = key.getValue();
            // Each experiment's section is stored as a JSON string under its key. An unparsable
            // string is logged, and that experiment stays at its reset value.
            String experimentContent = mPreferences.getString(experimentId, "");
            if (!TextUtils.isEmpty(experimentContent)) {
                JSONObject data;
                try {
                    data = new JSONObject(experimentContent);
                    if(experiment.isUseCache()) {
                        experiment.parseJson(data);
                    }
                } catch (JSONException e) {
                    if (LogUtils.canLog()) {
                        LogUtils.e(TAG, "Error parse experiment " + experiment.getClass().getSimpleName() + ".");
                    }
                }
            }
        }
    }

    public synchronized void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        long currentAccount = account != null ? account.userid : -1;
        // A response fetched for one user but arriving after an account switch is dropped, so it
        // is not written into the new user's file.
        if (mCurrentAccountUserId != currentAccount) {
            return;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        // A missing bucket_id is stored as -1.
        mBucketId = json.optInt("bucket_id", -1);
        editor.putInt("bucket_id", mBucketId);
        CommonBusinessModule.getInstance().setBucketId(mBucketId);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.equals(key, "bucket_id")) {
                continue;
            }
            // Only object-valued keys count as experiment sections; other values are skipped and
            // not persisted.
            JSONObject content = json.optJSONObject(key);
            if (content == null) {
                continue;
            }
            String jsonString = content.toString();
            if (TextUtils.isEmpty(jsonString)) {
                continue;
            }
            // Stored before the key check, so sections for unregistered experiments are cached
            // too, though never parsed.
            editor.putString(key, jsonString);
            if (mKeyMap.containsKey(key)) {
                mKeyMap.get(key).parseJson(content);
            } else {
                LogUtils.e(TAG, "Obsoleted experiment: " + key);
            }
        }
        // apply writes asynchronously; the full response is then also passed to the ad module's
        // parser.
        editor.apply();
        AdExperimentConfig.getInstance().parseAbTestJson(json);
    }
}
