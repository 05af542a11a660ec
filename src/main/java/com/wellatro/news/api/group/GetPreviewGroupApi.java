/*
 * Loads a group for preview from "group/get-channels", builds a Group from the response field by
 * field, and registers it with the default user's cached data as a preview group. setPara chooses
 * the group and whether only preset channels are requested.
 */
package com.wellatro.news.api.group;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPreviewGroupApi extends BaseAPITask {
    public String mFromId;
    public Group mGroup;

    public GetPreviewGroupApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/get-channels");
        this.mApiName = "group-preload-channels";
    }

    public void setPara(String id, boolean presetOnly) {
        mFromId = id;

        mApiRequest.addPara("group_id", id);
        mApiRequest.addPara("preset_only", presetOnly);
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        Group group = new Group();
        // Known type strings are copied into grouptype as they are; any other or missing value
        // falls back to "group", and only "groupext3" also reads fakechannel_type.
        String type = json.optString("type");
        if (TextUtils.equals("groupext", type)) {
            group.grouptype = "groupext";
        } else if (TextUtils.equals("groupext2", type)) {
            group.grouptype = "groupext2";
        } else if (TextUtils.equals("groupext3", type)) {
            group.fakeChannelType = json.optString("fakechannel_type");
            group.grouptype = "groupext3";
        } else if (TextUtils.equals("groupext4", type)) {
            group.grouptype = "groupext4";
        } else if (TextUtils.equals("groupurl", type)) {
            group.grouptype = "groupurl";
        } else if (TextUtils.equals("groupext5", type)) {
            group.grouptype = "groupext5";
        } else {
            group.grouptype = "group";
        }
        group.type = "group";
        group.id = json.optString("id");
        // id and fromId both take the response's "id".
        group.fromId = json.optString("id");
        group.name = json.optString("name");
        JSONArray jsonArray = json.optJSONArray("preset_channels");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonChannel = jsonArray.optJSONObject(i);
                // Array entries that are not JSON objects are skipped.
                if (jsonChannel != null) {
                    Channel channel = Channel.fromJSON(jsonChannel);
                    group.channels.add(channel);
                }
            }
        }
        String bgColor = json.optString("bgcolor");
        // Ensures a leading "#", so "ff8800" becomes "#ff8800" while "#ff8800" is kept unchanged.
        group.bgColor = (bgColor.startsWith("#")) ? bgColor : "#" + bgColor;
        group.shareId = json.optString("share_id");
        group.mIsGroupSubscribed = false;

        // Stored before the cache call, so getGroup returns the same object the cache received.
        mGroup = group;
        //Add previewed group in GlobalDataCache
        GlobalDataCache.getInstance().getDefaultUserData().addPreviewGroup(mGroup);
    }

    public Group getGroup() {
        return mGroup;
    }
}
