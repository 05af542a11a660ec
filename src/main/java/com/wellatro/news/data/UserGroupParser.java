/*
 * Turns a JSON array of group objects into a list of `Group`s. Empty groups of type "group" are
 * dropped unless their fromId is "g181". Folder entries are also wrapped as `ChannelGroup`s and
 * added to the g181 group. Empty text or any JSON error yields null.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.Log;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;

public class UserGroupParser implements UserDataCache.IUserGroupParser {
    public static final String TAG = "UserGroupParser";

    @Nullable
    @Override
    public LinkedList<Group> parseGroupsFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            int len = array.length();
            Group g = null;
            Group localGroup = null;
            LinkedList<Group> groups = new LinkedList<>();
            for (int i = 0; i < len; ++i) {
                g = Group.fromJSON(array.getJSONObject(i));
                if (g != null) {
                    //获取本地订阅组
                    if ("g181".equals(g.fromId)) {
                        localGroup = g;
                    }
                    if ("group".equalsIgnoreCase(g.type) &&
                            g.channels.isEmpty() && !"g181".equals(g.fromId) /*本地订阅组除外*/) {
                        continue;
                    }

                    if ("group".equalsIgnoreCase(g.grouptype)) {
                        // The same JSON object is parsed again, and its channel list is replaced
                        // so the wrapper and `g` share one list.
                        ChannelGroup chnG = ChannelGroup.fromJSON(array.getJSONObject(i));
                        chnG.channels = g.channels;
                        if (localGroup != null) {
                            localGroup.addChannel(chnG);
                        }
                    }

                    // A folder also stays in the result as a top-level group.
                    groups.add(g);
                }
            }
            return groups;
        } catch (JSONException e) {
            // Groups parsed before the error are discarded.
            e.printStackTrace();
            Log.d(TAG, "parse user channels failed");
        }
        return null;
    }
}
