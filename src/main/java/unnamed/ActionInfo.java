/*
 * Holds an action described by a JSON object, copying each known key into a public string field
 * and keeping the object itself and its text form.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ActionInfo {
    public String url;
    public String fromId;
    public String channelName;
    public String actionMethod;
    public String docId;
    public String type;
    public String wuid;
    public String rawJson;
    public String tabId;
    public JSONObject jsonObject;
    public String presetId;

    /**
     * A null object returns false and leaves every field untouched. Otherwise every field is
     * filled, and keys that are missing become empty strings through optString. Success is
     * reported only when action_method is non-empty.
     */
    public boolean parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        this.jsonObject = jsonObject;
        rawJson = jsonObject.toString();
        actionMethod = jsonObject.optString("action_method");
        fromId = jsonObject.optString("fromid");
        docId = jsonObject.optString("docid");
        type = jsonObject.optString("type");
        channelName = jsonObject.optString("channel_name");
        url = jsonObject.optString("url");
        wuid = jsonObject.optString("wuid");
        // A missing tab_id falls back to shouye instead of an empty string.
        tabId = jsonObject.optString("tab_id", "shouye");
        presetId = jsonObject.optString("preset_id");

        return !TextUtils.isEmpty(actionMethod);
    }
}
