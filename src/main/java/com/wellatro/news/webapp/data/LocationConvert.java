package com.wellatro.news.webapp.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One entry of the web app's "location" table (config.json): pages under url are served from the
 * local file path instead.
 */
public class LocationConvert {
    public final String url;
    public final String path;

    public LocationConvert(String url, String path) {
        this.url = url;
        this.path = path;
    }

    /**
     * The local path of pageURL (the rest of the url after the matching entry, query included, is
     * kept), or null when no entry matches.
     */
    public static String getURL(String pageURL, List<LocationConvert> converts) {
        if (TextUtils.isEmpty(pageURL) || converts == null) {
            return null;
        }
        String bare = stripScheme(pageURL);
        for (LocationConvert convert : converts) {
            String prefix = stripScheme(convert.url);
            if (!TextUtils.isEmpty(prefix) && bare.startsWith(prefix)) {
                return convert.path + bare.substring(prefix.length());
            }
        }
        return null;
    }

    public static List<LocationConvert> parseLocationProperties(JSONObject config) {
        List<LocationConvert> converts = new ArrayList<>();
        JSONObject location = config == null ? null : config.optJSONObject("location");
        if (location == null) {
            return converts;
        }
        Iterator<String> keys = location.keys();
        while (keys.hasNext()) {
            String url = keys.next();
            String path = location.optString(url);
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(path)) {
                converts.add(new LocationConvert(url, path));
            }
        }
        return converts;
    }

    private static String stripScheme(String url) {
        if (url == null) {
            return "";
        }
        int index = url.indexOf("://");
        return index >= 0 ? url.substring(index + 3) : url;
    }

    @Override
    public String toString() {
        return url + " -> " + path;
    }
}
