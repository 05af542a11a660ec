/*
 * Builds a fresh update-info entry from the stored JSON object on each get call; a null object
 * yields an entry with only its default field values.
 */
package unnamed;

import org.json.JSONObject;

public class JsonConfigProvider implements ModelProvider<AppUpdateDownloader.UpdateInfo> {

    public JSONObject json;

    public JsonConfigProvider(JSONObject json) {
        this.json = json;
    }

    @Override
    public AppUpdateDownloader.UpdateInfo get() {
        AppUpdateDownloader.UpdateInfo entry = new AppUpdateDownloader.UpdateInfo();

        if (json != null) {
            // Missing keys give an empty URL and version 0 instead of throwing.
            entry.downloadUrl = json.optString("url");
            entry.versionCode = json.optInt("version", 0);
        }

        return entry;
    }

}
