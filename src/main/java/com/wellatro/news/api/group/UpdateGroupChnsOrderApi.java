/*
 * Sends a new channel order for one group through a zipped POST to "group/group-set-order" and
 * reads back the group's channels in the order the server returns them. setParam builds a body
 * holding the group id and an "order" array, writePostContent posts it, and parseResponseContent
 * turns the "channels" array into Channel objects.
 */
package com.wellatro.news.api.group;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.Log;

import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGroupChnsOrderApi extends BaseAPITask {
    public static final String TAG = UpdateGroupChnsOrderApi.class.getSimpleName();

    public List<Channel> mResultList;
    public String mRequestBody;
    public String mGroupId;

    public UpdateGroupChnsOrderApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/group-set-order");
        this.mApiName = "group-chns-reorder";
        this.mHasContentToPost = true;

        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    public List<Channel> getResultList() {
        return mResultList;
    }

    /**
     * Ids are sent in the given order with empty entries dropped; for example {"c1","","c2"}
     * becomes order ["c1","c2"]. A null or empty array returns before mGroupId or the body is set,
     * so nothing is posted.
     */
    public void setParam(String id, String[] ChnsIDsArr) {
        if (ChnsIDsArr == null || ChnsIDsArr.length < 1) {
            return;
        }
        mGroupId = id;
        try {
            JSONObject jsonRequestBodyObj = new JSONObject();
            jsonRequestBodyObj.put("group_id", id);

            JSONArray jsonChnsArr = new JSONArray();
            for (String id_fromId : ChnsIDsArr) {
                if (!TextUtils.isEmpty(id_fromId)) {
                    jsonChnsArr.put(id_fromId);
                }
            }
            jsonRequestBodyObj.put("order", jsonChnsArr);

            mRequestBody = jsonRequestBodyObj.toString();
            Log.e(TAG, "re-order chns request body:" + mRequestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        try {
            JSONArray jarr = json.getJSONArray("channels");
            // A new list is created on each parse, so an empty "channels" array yields an empty
            // list rather than null; if the key is missing, the exception is logged and the
            // previous list stays.
            mResultList = new LinkedList<Channel>();
            if (jarr.length() > 0) {
                for (int i = 0; i < jarr.length(); i++) {
                    Channel chn = Channel.fromJSON(jarr.optJSONObject(i));
                    // Null results from Channel.fromJSON are skipped.
                    if (chn != null) {
                        mResultList.add(chn);
                    }
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "parse reordered groups list failed");
        }
    }

    @Override
    public int writePostContent(OutputStream output) throws TaskExecuteException {
        if (!TextUtils.isEmpty(mRequestBody)) {
            return postZippedContent(output, mRequestBody.getBytes());
        }
        return 0;
    }
}
