/*
 * Sends a logged-in POST to the group-delete API whose gzip body is a JSON object holding the
 * group ids to delete, and reads back the ids the server reports as deleted. setGroupsToDelete
 * must build the body before the request is written, otherwise writeRequestBody sends nothing. The
 * second constructor wraps a callback: when the task finishes with both results successful it
 * drops the group from the user data cache and reports success, otherwise it reports an error.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Group;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class DeleteGroupTask extends ApiRequestTask {
    public static final String TAG5 = "tz1";
    public String requestBody;
    public LinkedList<String> deletedGroups;

    public DeleteGroupTask(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        apiRequest = new RequestBuilder("group/group-delete");
        apiName = "group-delete";
        silent = true;
        apiRequest.setMethod("POST");
        apiRequest.setRequireLogin(true);
    }

    @Override
    public void parseResult(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        try {
            // getJSONArray throws when deleted_groups is absent, so the catch is reached before
            // deletedGroups is replaced and the earlier list, or null, stays in place.
            JSONArray deletedGroupsJsonArray = jsonObject.getJSONArray("deleted_groups");
            int N = (deletedGroupsJsonArray != null) ? deletedGroupsJsonArray.length() : 0;
            deletedGroups = new LinkedList<>();
            for (int i = 0; i < N; ++i) {
                deletedGroups.add(deletedGroupsJsonArray.optString(i));
            }
        } catch (JSONException e) {
            LogUtils.e(TAG5, "parse user channels failed");
        }
    }

    @Override
    public int writeRequestBody(OutputStream outputStream) throws TaskExecuteException {
        // Returns 0 without writing when no body was built; otherwise returns what writeGzip
        // reports for the body bytes.
        if (!TextUtils.isEmpty(requestBody)) {
            return writeGzip(outputStream, requestBody.getBytes());
        }
        return 0;
    }

    public LinkedList<String> getDeletedGroups() {
        return deletedGroups;
    }

    /**
     * A null or empty array leaves any earlier body untouched; empty ids are skipped, so {"a", ""}
     * becomes {"deleted_groups":["a"]}.
     */
    public void setGroupsToDelete(String[] groups) {
        if (groups == null || groups.length < 1) {
            return;
        }
        try {
            JSONObject requestObject = new JSONObject();
            JSONArray deletedGroups = new JSONArray();
            for (String groupId : groups) {
                if (!TextUtils.isEmpty(groupId)) {
                    deletedGroups.put(groupId);
                }
            }
            requestObject.put("deleted_groups", deletedGroups);
            requestBody = requestObject.toString();

            LogUtils.d(TAG5, "delete groups : " + requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface GroupDeleteCallback {
        void onSuccess();

        void onError();
    }

    public DeleteGroupTask(final Group group, final GroupDeleteCallback callback) {
        super(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                DeleteGroupTask deleteTask = (DeleteGroupTask) task;
                // Success needs both results to succeed, and the group is removed from the cache
                // before onSuccess runs.
                if (deleteTask.getResult().isSuccess() && deleteTask.getResult2().isSuccess()) {
                    UserDataCache cache = DataCacheManager.getInstance().getUserDataCache();
                    cache.removeGroup(group.id, group.fromId);
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        });
        apiRequest = new RequestBuilder("group/group-delete");
        apiName = "group-delete";
        silent = true;
        apiRequest.setMethod("POST");
        apiRequest.setRequireLogin(true);
    }
}
