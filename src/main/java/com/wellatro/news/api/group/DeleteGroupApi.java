/*
 * Deletes one or more channel groups through a zipped POST to "group/group-delete". setParam turns
 * group ids into a "deleted_groups" JSON body, writePostContent sends it, and parseResponseContent
 * collects the ids the server reports as deleted. A second constructor adds a listener that runs
 * when the task finishes: it drops the group from the default user's cached data and reports
 * success or failure through OnGroupDeleteListener.
 */
package com.wellatro.news.api.group;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.Log;

import java.io.OutputStream;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteGroupApi extends BaseAPITask {
    public static final String TAG = DeleteGroupApi.class.getSimpleName();

    /**
     * Callback for the convenience constructor; each call to onAllFinish triggers exactly one of
     * these two methods.
     */
    public interface OnGroupDeleteListener {
        void onSuccess();
        void onError();
    }

    public LinkedList<String> mResultList;
    public String mRequestBody;

    public DeleteGroupApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("group/group-delete");
        this.mApiName = "group-delete";
        this.mHasContentToPost = true;

        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    /**
     * The cache is changed only when both the task result and the API result report success, so a
     * failed request leaves the local group in place. setParam still has to be called, or no body
     * is posted.
     */
    public DeleteGroupApi(final Group group,final OnGroupDeleteListener listener){
        super(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                DeleteGroupApi api = ((DeleteGroupApi) task);
                if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                    UserDataCache userData = GlobalDataCache.getInstance().getDefaultUserData();
                    userData.removeGroup(group.id, group.fromId);
                    listener.onSuccess();
                } else {
                    listener.onError();
                }
            }
        });
        mApiRequest = new APIRequest("group/group-delete");
        this.mApiName = "group-delete";
        this.mHasContentToPost = true;

        mApiRequest.setMethod("POST");
        mApiRequest.setContentZipped(true);
    }

    public LinkedList<String> getResultList() {
        return mResultList;
    }

    public void setParam(String[] groupIDs) {
        // A null or empty array leaves mRequestBody unset, so writePostContent then posts nothing.
        if (groupIDs == null || groupIDs.length < 1) {
            return;
        }

        try {
            JSONObject jsonRequestBodyObj = new JSONObject();
            JSONArray jsonDeletedGroupIDsArr = new JSONArray();
            for (String groupID : groupIDs) {
                if (!TextUtils.isEmpty(groupID)) {
                    jsonDeletedGroupIDsArr.put(groupID);
                }
            }
            jsonRequestBodyObj.put("deleted_groups", jsonDeletedGroupIDsArr);
            mRequestBody = jsonRequestBodyObj.toString();
            Log.e(TAG, "delete groups : " + mRequestBody);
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
            JSONArray jarr = json.getJSONArray("deleted_groups");
            int count = (jarr != null) ? (jarr.length()) : 0;
            // A new list is built on each parse; if "deleted_groups" is absent, the exception is
            // logged and mResultList keeps its previous value.
            mResultList = new LinkedList<String>();
            for (int i = 0; i < count; i++) {
                mResultList.add(jarr.optString(i));
            }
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
}
