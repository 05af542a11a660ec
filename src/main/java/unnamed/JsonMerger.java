/*
 * Shallowly combines two JSON objects into a new one. When both are present, keys from jsonData
 * overwrite the same keys from headerData because they are put second. If only one is non-null,
 * that same object is returned rather than a copy. Nested values are shared, not copied. A
 * JSONException during copying is swallowed, and the partly filled result is returned.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    public static JSONObject merge(JSONObject headerData, JSONObject jsonData) {
        if (headerData == null && jsonData == null) {
            return null;
        }
        if (headerData == null) {
            return jsonData;
        }
        if (jsonData == null) {
            return headerData;
        }
        JSONObject result = new JSONObject();
        try {
            Iterator<String> headerIterator = headerData.keys();
            while (headerIterator.hasNext()) {
                String key = headerIterator.next();
                result.put(key, headerData.opt(key));
            }
            Iterator<String> dataIterator = jsonData.keys();
            while (dataIterator.hasNext()) {
                String key2 = dataIterator.next();
                result.put(key2, jsonData.opt(key2));
            }
        } catch (JSONException e) {
        }
        return result;
    }
}
