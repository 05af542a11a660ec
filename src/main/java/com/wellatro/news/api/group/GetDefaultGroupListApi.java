/*
 * Fetches the channel groups for a group id from "group/get-channels" and sorts them into parallel
 * lists of category names and Group objects. setPara must run first: it sets the request
 * parameters and uses GroupDataManager to record the fromIds of channels the group already holds
 * locally. In mode 0 those channels are filtered out and any group left empty is dropped; any
 * other mode keeps every group as returned.
 */
package com.wellatro.news.api.group;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetDefaultGroupListApi extends BaseAPITask {
    public static final String TAG = GetDefaultGroupListApi.class.getSimpleName();
    /**
     * Reset from the response's "dim" value: true only when dim is 2, and forced to false when
     * filtering leaves exactly one group.
     */
    public boolean needShowFirstLevelIndex = true;
    public int mode;
    public String fromId;
    /**
     * Filled by setPara and read by removeChannelInCache to skip channels the group already holds.
     */
    public Set<String> fromIds = new HashSet<>();
    public List<String> categoryList = new ArrayList<>();
    public List<Group> groupList = new ArrayList<>();

    public GetDefaultGroupListApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/get-channels");
        this.mApiName = "group-preload-channels";
    }

    public void setPara(String id) {
        fromId = id;

        mApiRequest.addPara("group_id", id);
        mApiRequest.addPara("need_preset", false);

        List<Channel> chnList = GroupDataManager.getInstance().getGroupChannelList(fromId);
        for (int i = 0;i < chnList.size();i++) {
            fromIds.add(chnList.get(i).fromId);
        }
    }

    public void setParseMode(int mode) {
        this.mode = mode;
    }

    public List<String> getCategoryNames() {
        return categoryList;
    }

    public List<Group> getGroups() {
        return groupList;
    }

    public boolean isNeedShowFirstLevelIndex() {
        return needShowFirstLevelIndex;
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            int dim = json.optInt("dim", 1);
            needShowFirstLevelIndex = dim == 2 ? true : false;
            JSONArray groups = json.getJSONArray("channels");
            int groupsCount = (groups == null || groups.length() == 0) ? 0 : groups.length();
            if (groupsCount <= 0) {
                return;
            }
            // Both branches add to categoryList and groupList together, so index i in one list
            // matches index i in the other.
            if (mode == 0) {
                for (int i = 0; i < groupsCount; i++) {
                    JSONObject group = groups.optJSONObject(i);
                    removeChannelInCache(group);
                }
                // For example, dim 2 with three groups, two of which contain only channels already
                // present, leaves one group, so the first-level index is hidden.
                if (groupList.size() == 1) {
                    needShowFirstLevelIndex = false;
                }
            } else {
                for (int i = 0; i < groupsCount; i++) {
                    JSONObject group = groups.optJSONObject(i);
                    categoryList.add(group.optString("category"));
                    groupList.add(Group.fromJSON(group));
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "parse channel groups failed!");
        }
    }

    /**
     * Builds a Group holding only the channels whose fromId is not in fromIds; a group with no
     * remaining channels, or with no "channels" array, is skipped entirely.
     */
    public final void removeChannelInCache(JSONObject group) throws JSONException {
        JSONArray chnsArr = group.optJSONArray("channels");
        if (chnsArr != null) {
            List<Channel> chn_list = new ArrayList<>();
            for (int i = 0; i < chnsArr.length(); i++) {
                Channel chn = Channel.fromJSON(chnsArr.getJSONObject(i));
                if (fromIds.contains(chn.fromId)) {
                    continue;
                }
                chn_list.add(chn);
            }
            if (!chn_list.isEmpty()) {
                Group g = Group.parseWithoutChannel(group);
                g.channels.clear();
                g.channels.addAll(chn_list);
                categoryList.add(group.getString("category"));
                groupList.add(g);
            }
        }
    }
}
