/*
 * Wraps a JSONObject so that put logs a JSONException, such as one for a non-finite number,
 * instead of throwing it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class JsonParams {

    public JSONObject params = new JSONObject();

    public void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

}
