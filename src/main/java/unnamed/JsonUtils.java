package unnamed;

import com.wellatro.news.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts into a JSONObject without a checked exception: a key that cannot be put is logged and left
 * out.
 */
public class JsonUtils {
    public static void put(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static void putInt(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
