/*
 * Replays a stored PendingOperation. The operation name becomes the API path and the stored URL
 * replaces the full path. A non-empty postParam turns the request into a zipped POST whose body is
 * that string's bytes. The response is only logged.
 */
package com.wellatro.news.api.misc;

import android.text.TextUtils;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.PendingOperation;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.Log;

import java.io.OutputStream;

import org.json.JSONObject;

public class PendingOperationApi extends BaseAPITask {
    public static final String TAG = "PendingOperationApi";
    public PendingOperation mOp;

    public PendingOperationApi(PendingOperation op, BaseTaskListener apiListener) {
        super(apiListener);

        mApiName = "pending-operation";
        mOp = op;
        mApiRequest = new APIRequest(op.operation);
        mApiRequest.setFullPath(mOp.requestUrl);
        // An empty or null postParam leaves the request without a body. This is the only place
        // that sets mHasContentToPost, so writePostContent, which dereferences postParam, belongs
        // to the POST case.
        if (!TextUtils.isEmpty(mOp.postParam)) {
            mHasContentToPost = true;
            mApiRequest.setMethod("POST");
            mApiRequest.setContentZipped(true);
        }
    }

    public PendingOperation getPendingOperation() {
        return mOp;
    }

    @Override
    public int writePostContent(OutputStream out) throws TaskExecuteException {
        // getBytes encodes with the platform default charset.
        return postZippedContent(out, mOp.postParam.getBytes());
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        StringBuilder ret = new StringBuilder();
        ret.append("pending op response:\n").append(responseData);
        Log.d(TAG, ret.toString());
    }
}
