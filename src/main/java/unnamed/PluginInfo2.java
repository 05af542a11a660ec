/*
 * Holds one plugin's metadata, filled from a JSON object by parseJson.
 */
package unnamed;

import org.json.JSONObject;

public class PluginInfo2 {
    public String name;
    public String packageName;
    public int version;
    public String url;
    public String md5;
    public boolean preload;
    public String sign;
    public int loadTime;

    public PluginInfo2() {
    }

    public boolean parseJson(JSONObject data) {
        if (data != null) {
            name = data.optString("name");
            packageName = data.optString("package_name");
            try {
                // version arrives as a string. A missing or non-numeric value throws
                // NumberFormatException, which is caught and leaves version unchanged, so it stays
                // 0 on a fresh object.
                version = Integer.valueOf(data.optString("version"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            url = data.optString("url");
            md5 = data.optString("md5");
            // preload is true only when the value is exactly 1; a missing key counts as 0.
            preload = data.optInt("preload", 0) == 1;
            sign = data.optString("sign");
            loadTime = data.optInt("load_time");
            return true;
        } else {
            return false;
        }
    }
}
