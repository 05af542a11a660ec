/*
 * Creates a channel group on the server through a zipped POST to "group/group-create". setParam
 * builds the JSON body in mRequestBody, writePostContent sends it when the task runs, and
 * parseResponseContent reads back the first created group and a "position" string. The body always
 * wraps exactly one group object inside a "created_groups" array.
 */
package com.wellatro.news.api.group;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.Log;

import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupApi extends BaseAPITask {
    public static final String TAG = CreateGroupApi.class.getSimpleName();

    /**
     * Filled from the response; it stays null until a response holding a "created_groups" array is
     * parsed.
     */
    public Group mGroup;
    public String mRequestBody;

    public String position;

    public CreateGroupApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/group-create");
        this.mApiName = "group-create";
        this.mHasContentToPost = true;
        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    /**
     * Builds the request body for one group, dropping null or empty ids and names inside the
     * arrays. If groupName is empty, nothing is built and mRequestBody keeps its previous value,
     * so a fresh task posts no body.
     */
    @SuppressWarnings("checkstyle:CyclomaticComplexity")
    public void setParam(String groupName, String groupID, String[] channelIDs, String[] channelNames, String[] purgeIds) {
        if (TextUtils.isEmpty(groupName)) {
            return;
        }

        JSONObject jobj = new JSONObject();
        // Channel lists are included only when at least one of the two arrays has entries;
        // otherwise the else branch sends just the name and the optional group id. For example,
        // channelIDs {"a",""} with null names yields channel_ids ["a"] and channel_names [].
        if ((channelIDs != null && channelIDs.length != 0) || (channelNames != null && channelNames.length != 0)) {
            JSONArray jarrIDs = new JSONArray();
            if (channelIDs != null) {
                for (String id : channelIDs) {
                    if (!TextUtils.isEmpty(id)) {
                        jarrIDs.put(id);
                    }
                }
            }
            JSONArray jarrNames = new JSONArray();
            if (channelNames != null) {
                for (String name : channelNames) {
                    if (!TextUtils.isEmpty(name)) {
                        jarrNames.put(name);
                    }
                }
            }

            try {
                jobj.put("name", groupName);
                jobj.put("channel_ids", jarrIDs);
                jobj.put("channel_names", jarrNames);

                if (purgeIds != null && purgeIds.length != 0) {
                    JSONArray jarr = new JSONArray();
                    for (String id : purgeIds) {
                        if (!TextUtils.isEmpty(id)) {
                            jarr.put(id);
                        }
                    }
                    jobj.put("purge_from", jarr);
                }

                if (!TextUtils.isEmpty(groupID)) {
                    jobj.put("group_id", groupID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mRequestBody = "{\"created_groups\":[" + jobj + "]}";
        } else {
            try {
                jobj.put("name", groupName);
                if (!TextUtils.isEmpty(groupID)) {
                    jobj.put("group_id", groupID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mRequestBody = "{\"created_groups\":[" + jobj + "]}";
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            // Only the first created group is read; if the array is missing or empty, the
            // JSONException is only logged and mGroup is left unset.
            position = json.optString("position");
            // Created group
            mGroup = Group.fromJSON(json.getJSONArray("created_groups").getJSONObject(0));
        } catch (JSONException e) {
            Log.d(TAG, "parse user channels failed");
        }
    }

    @Override
    public int writePostContent(OutputStream output) throws TaskExecuteException {
        if (!TextUtils.isEmpty(mRequestBody)) {
            return postZippedContent(output, mRequestBody.getBytes());
        }
        return 0;
    }

    public Group getCreatedGroup() {
        return mGroup;
    }
}
