/*
 * Maps a JSON object's "url" and "install" keys onto a new preload task on each get call.
 */
package unnamed;

import org.json.JSONObject;

public class ApkInfoProvider implements ModelProvider<PreloadDownloader.PreloadTask> {

	public JSONObject json;

	public ApkInfoProvider(JSONObject data) {
		json = data;
	}

	@Override
	public PreloadDownloader.PreloadTask get() {
		PreloadDownloader.PreloadTask task = new PreloadDownloader.PreloadTask();
		// Null JSON yields a task with default fields.
		if (json != null) {
			task.url = json.optString("url");
			task.forceDownload = json.optBoolean("install");
		}
		return task;
	}
}
