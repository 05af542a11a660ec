/*
 * Keeps one process-wide registry of group configs, indexed both by JSON key and by class. The
 * constructor first registers the instances from GroupConfigCreator, then replays each group's
 * last JSON from the "online_global_config" preferences, so configs hold cached values before a
 * new payload arrives. parse() hands each matching section of a fresh payload to its config and
 * saves that section for the next start, while getConfig() returns the shared instances.
 */
package com.wellatro.news.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理Group Config, 包括实验(experiments)配置, 功能(features)配置. 配置Json的key为各个Group的key,
 * 每个实验&功能需要有一个key. 各自的Json由IGroupConfig.parseJson()方法解析.
 */
public class OnlineConfigManager {
    public static final String TAG = "OnlineConfigManager";
    /**
     * Maps each group's key() to its instance; a later instance with the same key replaces the
     * earlier one.
     */
    public final Map<String, IGroupConfig> mKeyMap = new HashMap<>();
    public final Map<Class<? extends IGroupConfig>, IGroupConfig> mConfigMap = new HashMap<>();

    public SharedPreferences mPreferences;

    public static class Inner {
        public static final OnlineConfigManager sInstance = new OnlineConfigManager();
    }

    public static OnlineConfigManager getInstance() {
        return Inner.sInstance;
    }

    /**
     * 按类型获取已注册的Group Config
     */
    public synchronized <T extends IGroupConfig> T getConfig(Class<T> clazz) {
        return (T) mConfigMap.get(clazz);
    }

    private OnlineConfigManager() {
        // Registration has to fill mKeyMap before parseSharedPreferences walks it, otherwise no
        // cached data would be restored.
        registerAllExperiments();
        parseSharedPreferences();
    }

    /**
     * 解析配置的json文件
     */
    public synchronized void parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            final SharedPreferences.Editor editor = mPreferences.edit();
            for (Map.Entry<String, IGroupConfig> entry : mKeyMap.entrySet()) {
                // Groups absent from the payload are skipped, so they keep their current values
                // and their previously cached JSON.
                final JSONObject object = jsonObject.optJSONObject(entry.getKey());
                if (object == null) {
                    continue;
                }
                entry.getValue().parseJson(object);
                // Stores the raw section rather than parsed fields, so the restore step can feed
                // it back through the same parseJson.
                editor.putString(entry.getKey(), object.toString());
            }
            editor.apply();
        }
    }

    /**
     * 恢复上次缓存的Group Config数据
     */
    public final void parseSharedPreferences() {
        mPreferences = ContextUtil.getSharedPreferences("online_global_config");
        for (Map.Entry<String, IGroupConfig> entry : mKeyMap.entrySet()) {
            final String key = entry.getKey();
            final IGroupConfig experiment = entry.getValue();
            final String jsonValue = mPreferences.getString(key, "");
            if (TextUtils.isEmpty(jsonValue)) {
                continue;
            }
            try {
                final JSONObject json = new JSONObject(jsonValue);
                experiment.parseJson(json);
            } catch (JSONException e) {
                if (LogUtils.canLog()) {
                    LogUtils.e(TAG, "Error parse experiment "
                            + experiment.getClass().getSimpleName() + ".");
                }
            }
        }
    }

    /**
     * 注册所有的Group Config
     */
    public final void registerAllExperiments() {
        List<Object> list = GroupConfigCreator.createGlobalList();
        if (list != null && !list.isEmpty()) {
            final int size = list.size();
            IGroupConfig config;
            for (int i = 0; i < size; i++) {
                // The list is typed as Object, so entries that are not IGroupConfig are ignored.
                if (list.get(i) instanceof IGroupConfig) {
                    config = (IGroupConfig) list.get(i);
                    mKeyMap.put(config.key(), config);
                    mConfigMap.put(config.getClass(), config);
                }
            }
        }
    }
}
