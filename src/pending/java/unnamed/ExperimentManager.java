/*
 * Keeps the app's A/B experiments and their configs in one shared instance, created by the holder
 * class on first use. The constructor registers each experiment from ABTestListCreator by key and
 * by class. It then loads stored configs from a SharedPreferences file named after the active
 * account. Configs from the server, fetched by fetchExperiments or pushed through
 * onConfigReceived, pass through applyConfig. applyConfig stores the bucket id and each
 * experiment's JSON, and hands the JSON to the matching experiment. When the active account
 * changes, checkAccount resets all experiments and reloads them from the new account's file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.news.api.misc.ABTestInfoApi;
import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.experiment.ABTestListCreator;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.RefreshControlUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.experiment.IExperiment;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public final class ExperimentManager {
    public static final String TAG = "na2";
    /**
     * Maps an experiment key to its instance for applyConfig and loadFromPrefs; a later experiment
     * with the same key replaces an earlier one here.
     */
    public final Map<String, IExperiment> experimentsByName = new HashMap();
    /**
     * Maps each instance's concrete class to the instance for getExperiment; these are the same
     * objects as in experimentsByName.
     */
    public final Map<Class<? extends IExperiment>, IExperiment> experimentsByClass = new HashMap();
    /**
     * Server-assigned bucket, -1 when none is stored or the response has no bucket_id. It is
     * volatile, so getBucketId reads it without taking the lock.
     */
    public volatile int bucketId;
    /**
     * Preferences file of the current account, replaced on each loadFromPrefs.
     */
    public SharedPreferences prefs;
    public HipuAccount account;

    public static ExperimentManager getInstance() {
        return ExperimentManager.InstanceHolder.get();
    }

    /**
     * The order matters: loadFromPrefs fills only registered keys, and it builds the file name
     * from account's userid, so both must be ready before it runs.
     */
    public ExperimentManager() {
        this.registerExperiments();
        this.account = GlobalDataCache.getInstance().getActiveAccount();
        this.loadFromPrefs();
    }

    /**
     * Reloads from the new account's file only when the active account differs from the cached
     * one.
     */
    public final void checkAccount() {
        HipuAccount newAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (!AccountUtil.isSameAccount(this.account, newAccount)) {
            this.account = newAccount;
            this.loadFromPrefs();
        }
    }

    /**
     * Experiments that do not use the cache are reset at registration, and loadFromPrefs also
     * skips their stored JSON. In a debug build, an entry that is not an IExperiment throws; in
     * other builds it is skipped.
     */
    public final void registerExperiments() {
        List<?> experiments = ABTestListCreator.createExperimentList();
        if (experiments != null && !experiments.isEmpty()) {
            int count = experiments.size();

            for (int i = 0; i < count; ++i) {
                if (experiments.get(i) instanceof IExperiment) {
                    IExperiment experiment = (IExperiment) experiments.get(i);
                    this.experimentsByName.put(experiment.key(), experiment);
                    this.experimentsByClass.put(experiment.getClass(), experiment);
                    if (!experiment.isUseCache()) {
                        experiment.resetValue();
                    }
                } else if (DebugUtil.isDebugBuild()) {
                    throw new RuntimeException(experiments.get(i).getClass().getSimpleName() + "please implements IExperiment!!!");
                }
            }

        }
    }

    public final void resetExperiments() {
        for (Map.Entry<String, IExperiment> entry : this.experimentsByName.entrySet()) {
            entry.getValue().resetValue();
        }

    }

    public int getBucketId() {
        return this.bucketId;
    }

    /**
     * Returns null for an unregistered class. The unchecked cast holds because each map entry is
     * keyed by its instance's own class.
     */
    public synchronized <T extends IExperiment> T getExperiment(Class<T> experimentClass) {
        return (T) this.experimentsByClass.get(experimentClass);
    }

    /**
     * Dispatches the request, then records the AB_TEST time. When the task finishes, the listener
     * records ABTEST_UPDATE whatever the outcome. It applies the JSON only when both the task and
     * the API result report success.
     */
    public synchronized void fetchExperiments() {
        this.checkAccount();
        (new ABTestInfoApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.ABTEST_UPDATE);
                ABTestInfoApi taskTar = (ABTestInfoApi) task;
                if (task.getResult().isSuccessful() && taskTar.getAPIResult().isSuccessful()) {
                    JSONObject json = taskTar.getAPIResult().getResponseContent();
                    ExperimentManager.this.applyConfig(json);
                }

            }
        })).dispatch();
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.AB_TEST);
    }

    /**
     * Applies a config delivered from elsewhere, first making sure prefs belong to the active
     * account.
     */
    public synchronized void onConfigReceived(JSONObject json) {
        this.checkAccount();
        this.applyConfig(json);
    }

    /**
     * Does nothing for null JSON or if the active account has changed since account was set, so
     * config is not written into another user's file. A response without bucket_id overwrites the
     * stored bucket with -1. Every object-valued key is stored, even for unknown experiments,
     * which are only logged; keys with values that are not objects are skipped. Example:
     * {bucket_id: 3, pabt_bubble: {config: 1}} stores bucket 3 and makes
     * PabtBubbleExperiment.isEnabled3 true.
     */
    public synchronized void applyConfig(JSONObject json) {
        if (json != null) {
            if (AccountUtil.isSameAccount(this.account, GlobalDataCache.getInstance().getActiveAccount())) {
                SharedPreferences.Editor editor = this.prefs.edit();
                this.bucketId = json.optInt("bucket_id", -1);
                editor.putInt("bucket_id", this.bucketId);
                CommonModule.getInstance().setSourceType(this.bucketId);
                Iterator<String> it = json.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    if (TextUtils.equals(key, "bucket_id")) {
                        continue;
                    }

                    JSONObject experimentJson = json.optJSONObject(key);
                    if (experimentJson != null) {
                        String experimentString = experimentJson.toString();
                        if (!TextUtils.isEmpty(experimentString)) {
                            editor.putString(key, experimentString);
                            if (this.experimentsByName.containsKey(key)) {
                                this.experimentsByName.get(key).parseJson(experimentJson);
                            } else {
                                LogUtils.d(TAG, "Obsoleted experiment: " + key);
                            }
                        }
                    }
                }

                // apply() writes to disk in the background; the experiments in memory are already
                // updated by this point.
                editor.apply();
                // Switch settings are read from the whole response, not from a single key.
                AppConfig3.getInstance().parseSwitchJson(json);
            }
        }

    }

    /**
     * Resets every experiment, opens the account's experiment_config_ file, restores bucketId, and
     * gives each cached experiment its stored JSON. A missing or empty entry leaves the defaults,
     * and malformed JSON is skipped with a debug log. account must not be null, because its userid
     * names the file.
     */
    public final synchronized void loadFromPrefs() {
        this.resetExperiments();
        this.prefs = ContextUtil.getSharedPreferences("experiment_config_" + this.account.userid);
        this.bucketId = this.prefs.getInt("bucket_id", -1);
        CommonModule.getInstance().setSourceType(this.bucketId);

        for (Map.Entry<String, IExperiment> entry : this.experimentsByName.entrySet()) {
            String key = entry.getKey();
            IExperiment experiment = entry.getValue();
            String configString = this.prefs.getString(key, "");
            if (!TextUtils.isEmpty(configString)) {
                try {
                    JSONObject json = new JSONObject(configString);
                    if (experiment.isUseCache()) {
                        experiment.parseJson(json);
                    }
                } catch (JSONException e) {
                    if (LogUtils.isDebug()) {
                        LogUtils.d(TAG, "Error parse experiment " + experiment.getClass().getSimpleName() + ".");
                    }
                }
            }
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, for example by get(), which
     * gives a lazily built singleton.
     */
    public static class InstanceHolder {
        public static final ExperimentManager INSTANCE = new ExperimentManager();

        public static ExperimentManager get() {
            return INSTANCE;
        }
    }
}
