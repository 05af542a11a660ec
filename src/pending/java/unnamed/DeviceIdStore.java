/*
 * Returns the engine's device id when it is neither empty nor "0", and otherwise the value saved
 * in the private "npth" preferences, which falls back to "0". setDeviceId saves that value with
 * apply, which writes asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DeviceIdStore {
    public SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        this.prefs = context.getSharedPreferences("npth", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String did = AppHolder.getEngine().getDeviceId();
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            return did;
        }
        return this.prefs.getString("device_id", "0");
    }

    public void setDeviceId(String deviceId) {
        this.prefs.edit().putString("device_id", deviceId).apply();
    }
}
