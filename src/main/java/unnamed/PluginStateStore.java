/*
 * Persists per-plugin state in a private SharedPreferences file named "plugins", keying each entry
 * by "ps-" plus the plugin name. Raw strings can be saved and read with any Context. The
 * PluginInfo2 helpers instead store a JSON record of name, version, creation time and state, and
 * they go through the static application field, so init must run before savePluginInfo,
 * loadPluginInfo or the status getters. A state of 0 means no entry: saving 0 deletes the key, and
 * lookups that find nothing return 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 使用 shared preference 保存插件状态
 */
public class PluginStateStore {


    private static final String SP_NAME = "plugins";
    private static final String SP_PLUGIN_STATE_PREFIX = "ps-";

    /**
     * The lint warning for holding a Context in a static field is suppressed here; the value
     * stored is the Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public static void init(Application application) {
        PluginStateStore.application = application;
    }

    public static void savePluginState(Context context, String pluginName, String state) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // commit writes to disk synchronously before returning, and its boolean success result is
        // discarded.
        sp.edit().putString(SP_PLUGIN_STATE_PREFIX + pluginName, state).commit();
    }

    public static void savePluginInfo(String pluginName, int version, int state) {
        // State 0 is never stored; deleting the key makes a later getStatus return 0, the same
        // answer as for a plugin that was never saved.
        if (state == 0) {
            removePluginState(application, pluginName);
        } else {
            PluginInfo2 info = new PluginInfo2(pluginName, version, state);
            savePluginState(application, pluginName, info.toJsonString());
        }
    }

    public static String readPluginState(Context context, String pluginName) {

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String state = sp.getString(SP_PLUGIN_STATE_PREFIX + pluginName, null);
        return state;
    }

    public static void removePluginState(Context context, String pluginName) {

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().remove(SP_PLUGIN_STATE_PREFIX + pluginName).commit();
    }

    public static PluginInfo2 loadPluginInfo(String pluginName) {
        String text = readPluginState(application, pluginName);
        PluginInfo2 info = null;
        // Missing or empty text gives null; text that fails to parse as JSON is deleted, so later
        // loads return null instead of failing on it again.
        if (!TextUtils.isEmpty(text)) {
            try {
                info = new PluginInfo2(text);
            } catch (JSONException e) {
                removePluginState(application, pluginName);
            }
        }

        return info;
    }

    public static int getStatus(String pluginName) {
        return getStatusForVersion(pluginName, -1);
    }


    public static int getStatusForVersion(String pluginName, int version) {

        int state = 0;

        PluginInfo2 info = loadPluginInfo(pluginName);
        if (info != null) {
            // Version -1 acts as a wildcard. For example, with stored ver 3 and st 2,
            // getStatusForVersion(name, 3) returns 2 and getStatusForVersion(name, 4) returns 0.
            boolean foundVer = (version == -1 || info.getVersion() == version);
            if (foundVer) {
                state = info.getState();
            }
        }

        return state;
    }

    public static class PluginInfo2 {

        public JSONObject json;

        public PluginInfo2(String text) throws JSONException {
            json = new JSONObject(text);
        }


        /**
         * ctime records the construction time in milliseconds. A JSONException from put is only
         * printed, which leaves json holding whichever keys were added before it.
         */
        public PluginInfo2(String pluginName, int version, int state) {
            try {
                json = new JSONObject();
                json.put("pn", pluginName);
                json.put("ver", version);
                json.put("ctime", System.currentTimeMillis());
                json.put("st", state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public int getState() {
            // optInt gives 0 when the key is absent, which callers read the same as "no state".
            return json.optInt("st");
        }

        public int getVersion() {
            return json.optInt("ver");
        }

        public String toJsonString() {
            return json.toString();
        }
    }

}
