// Stand-in for the Mob ad SDK (com.mob.adsdk / com.mob.tools), which no registry serves:
// an ad's data (JSON): its resource urls, resource type (2 = video) and cache minutes.
package com.mob.adsdk.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdData {
    public static final int RESOURCE_TYPE_VIDEO = 2;

    private final List<String> resourceUrls = new ArrayList<>();
    private final int resourceType;
    private final int cacheMinutes;

    public AdData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        JSONArray urls = object.optJSONArray("resourceUrls");
        if (urls != null) {
            for (int i = 0; i < urls.length(); i++) {
                resourceUrls.add(urls.getString(i));
            }
        }
        resourceType = object.optInt("resourceType");
        cacheMinutes = object.optInt("cacheMinutes");
    }

    public List<String> getResourceUrls() {
        return resourceUrls;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getCacheMinutes() {
        return cacheMinutes;
    }
}
