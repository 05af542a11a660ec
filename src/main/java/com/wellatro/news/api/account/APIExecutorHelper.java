/*
 * Parses a group create or update response back into Group objects by reading the created_groups
 * or updated_groups array, the same keys generatePostContent writes, and converting each entry
 * with Group.fromJSON.
 */
package com.wellatro.news.api.account;

import com.wellatro.news.data.Group;
import com.wellatro.news.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIExecutorHelper {
    public static final String TAG = "APIExecutorHelper";

    /**
     * Returns null for null input or a missing array, since getJSONArray throws and groups stays
     * null. A failure partway through returns the groups parsed so far.
     */
    public static ArrayList<Group> getCreatedChannelGroup(JSONObject apiResultJson, boolean isCreated){
        if( apiResultJson == null)
            return null;

        ArrayList<Group> groups = null;
        JSONArray sortedChannelGroups;
        JSONObject groupJsonObject;
        try {
            sortedChannelGroups = apiResultJson.getJSONArray(isCreated ? "created_groups" : "updated_groups");
            if (sortedChannelGroups == null) {
                return null;
            }
            int count = sortedChannelGroups.length();

            groups = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                groupJsonObject = (JSONObject) sortedChannelGroups.get(i);
                groups.add(Group.fromJSON(groupJsonObject));
            }

        } catch (JSONException e) {
            Log.d(TAG, "parse user channels failed");
        }

        return groups;
    }

}
