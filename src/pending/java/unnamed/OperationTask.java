package unnamed;

import android.text.TextUtils;

import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;

import org.json.JSONObject;
import com.wellatro.news.data.PendingOperation;

/**
 * Send Pending Operation Task
 */
public class OperationTask extends BaseNetworkTask {
    /**
     * Tag for debug logging.
     */
    public static final String TAG = "f02";

    public PendingOperation operation;

    public OperationTask(PendingOperation operation, TaskCallback taskCallback) {
        super(taskCallback);
        apiName = "pending-operation";
        this.operation = operation;

        apiRequest = new ApiParams(operation.apiPath);
        apiRequest.setParams(operation.params);
        // With content the request becomes a gzipped POST; without it no body is sent.
        if (!TextUtils.isEmpty(this.operation.content)) {
            // If the pending operation has content, it will be a write operation
            hasRequestBody = true;
            apiRequest.setHttpMethod("POST");
            apiRequest.setGzip(true);
        }
    }

    @Override
    public void parseResponse(JSONObject json) {
        DebugLogger.debug(TAG, "pending op response:\n" + json);
    }

    @Override
    public int writeRequestBody(OutputStream os) throws TaskExecuteException {
        // For pending write operations, the operation's content is the HTTP request body
        return writeGzip(os, operation.content.getBytes());
    }

    public PendingOperation getOperation() {
        return operation;
    }
}
