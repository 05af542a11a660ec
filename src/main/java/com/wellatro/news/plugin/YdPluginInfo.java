package com.wellatro.news.plugin;

import org.json.JSONObject;

/**
 * One entry of the "plugins" list sent with the open-app config.
 */
public class YdPluginInfo {
    public String name;
    public String packageName;
    public int version;
    public String url;
    public String md5;
    public boolean preload;
    public String sign;
    public int loadTime;

    /**
     * Returns false only for null input. Missing fields become "" or 0; a version that is not a
     * number keeps the previous value.
     */
    public boolean parse(JSONObject data) {
        if (data == null) {
            return false;
        }
        name = data.optString("name");
        packageName = data.optString("package_name");
        try {
            version = Integer.parseInt(data.optString("version"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        url = data.optString("url");
        md5 = data.optString("md5");
        preload = data.optInt("preload", 0) == 1;
        sign = data.optString("sign");
        loadTime = data.optInt("load_time");
        return true;
    }
}
