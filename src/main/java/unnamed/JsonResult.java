/*
 * Pairs a JSONObject with a success flag; both are public fields set by the constructor and
 * exposed through getters.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResult {
    public JSONObject json;
    public boolean success;

    public JsonResult(JSONObject json, boolean success) {
        this.success = success;
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public boolean isSuccess() {
        return success;
    }
}
