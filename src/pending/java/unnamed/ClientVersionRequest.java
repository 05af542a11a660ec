/*
 * Builds a config/client-version request carrying app and device details, then parses the reply
 * into the latest version info. latestVersion stays null if the reply was null or lacked the
 * expected objects.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientVersionRequest extends BaseNetworkTask {

	public VersionInfo latestVersion;

	public ClientVersionRequest(TaskCallback task) {
		super(task);
		apiRequest = new RequestBuilder("config/client-version");
		apiName = "client-version";
		apiRequest.addParam("type", "android");
		apiRequest.addParam("appid", "wellatro");
		apiRequest.addParam("pname", "com.jalrelia.wellatro");
		apiRequest.addParam("android_version", Build.VERSION.RELEASE);
		apiRequest.addParam("android_brand", Build.BRAND);
		apiRequest.addParam("deviceid", DeviceIdProvider3.getDeviceId());
		// The push parameter is sent only when the push type differs from xiaomiPush.
		if (!TextUtils.equals(PushManager2.getInstance().getPushType(), "xiaomiPush")) {
			apiRequest.addParam("push", PushManager2.getInstance().getPushType());
		}
	}

	@Override
	public void parseResponseContent(JSONObject jo) {
		if (jo == null) {
			return;
		}
		try {
			// getJSONObject throws if result or latest_version is missing, while an absent appinfo
			// only passes null.
			latestVersion = VersionInfo.fromJson(jo.getJSONObject("result").getJSONObject("latest_version"),
					jo.optJSONObject("appinfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public VersionInfo getLatestVersion() {
		return latestVersion;
	}

}
