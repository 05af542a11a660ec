/*
 * Wraps a JSON object into a new JsonModel.Params on each get call; every result holds the same
 * object reference, not a copy.
 */
package unnamed;

import org.json.JSONObject;

public class JsonParamsProvider implements ModelProvider<JsonModel.Params> {
    public JSONObject json;

    public JsonParamsProvider(JSONObject json) {
        this.json = json;
    }

    @Override
    public JsonModel.Params get() {
        JsonModel.Params params = new JsonModel.Params();
        params.json = json;
        return params;
    }
}
