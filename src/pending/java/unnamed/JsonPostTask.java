/*
 * Configures a network task that can send a string body as a gzip-compressed POST. The path-based
 * constructor turns off response-body handling, cookies and JSON parsing, and sets the request
 * path. setPostBody stores the body and switches the request to POST with output enabled;
 * writeRequestBody later writes that stored body. Parameters go onto apiRequest, and entries with
 * an empty name are skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;

import org.json.JSONObject;

public class JsonPostTask extends ObservableJsonCard implements TaskSupport.TaskWithData {
    public String postBody;

    public JsonPostTask(String actionClass, String postPath) {
        this(actionClass, postPath, null);
    }

    public JsonPostTask(String actionClass, String postPath, TaskFinishListener taskFinishListener) {
        super(taskFinishListener);

        // These flags are set in the constructor, before any parameters or body are added.
        skipResponseBody = true;
        sendCookie = false;
        parseJson = false;

        apiRequest = new RequestBuilder("");
        this.apiName = actionClass;
        ((RequestBuilder) apiRequest).setPath(postPath);
    }

    public JsonPostTask(TaskFinishListener taskFinishListener, String actionClass, String postPath) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder(actionClass);
        this.apiName = postPath;
    }

    @Override
    public JSONObject toJson() {
        return getJsonData();
    }

    @Override
    public int writeRequestBody(OutputStream os) throws TaskExecuteException {
        // Writes nothing and returns 0 when no body is set. Otherwise it returns what writeGzip
        // returns for the body's bytes in the platform default charset.
        if (!TextUtils.isEmpty(postBody)) {
            return writeGzip(os, postBody.getBytes());
        }
        return 0;
    }

    public void setReferrer(String referrer) {
        contentType = referrer;
    }

    public void addIntParam(String name, int value) {
        // Empty or null names are dropped without any error.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        apiRequest.putInt(name, value);
    }

    public void addStringParam(String name, String value) {
        // Both name and value must be non-empty, so an empty value is never sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        apiRequest.putString(name, value);
    }

    public void setPostBody(String postBody) {
        // An empty body leaves the method, output and silent settings unchanged.
        if (!TextUtils.isEmpty(postBody)) {
            this.postBody = postBody;
            apiRequest.setMethod("POST");
            apiRequest.setDoOutput(true);
            setSilent(true);
        }
    }
}
