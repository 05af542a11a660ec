/*
 * Builds a settings action from JSON. get returns a new ActionInfo whose action is the
 * "settingPage" string; the action stays unset when the JSON is null.
 */
package unnamed;

import org.json.JSONObject;

public class SettingPageProvider implements ModelProvider<SettingsActionHandler.ActionInfo> {

    public JSONObject json;

    public SettingPageProvider(JSONObject json) {
        this.json = json;
    }

    @Override
    public SettingsActionHandler.ActionInfo get() {
        SettingsActionHandler.ActionInfo info = new SettingsActionHandler.ActionInfo();

        if (json != null) {
            // A missing key yields an empty string rather than null.
            info.action = json.optString("settingPage", "");
        }

        return info;
    }
}
