package unnamed;

import com.wellatro.news.api.OkhttpClientManager;
import com.wellatro.news.util.LogUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests of ApiRequestTask through the app's shared OkHttp client and logs what
 * happened to each task.
 */
public final class HttpClient {
    public static final String TAG = "HttpClient";
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * longTimeout picks the client with the longer connect and read timeouts.
     */
    public Response execute(Request request, boolean longTimeout) throws Exception {
        return OkhttpClientManager.getInstance().newCall(request, longTimeout);
    }

    public void notifyResult(ApiRequestTask task, int resultCode) {
        LogUtils.d(TAG, task.getApiName() + " result code " + resultCode);
    }

    public void notifyNetworkFailure(ApiRequestTask task) {
        LogUtils.d(TAG, task.getApiName() + " failed: network unavailable");
    }

    /**
     * e is null when the server answered with an error status and nothing was thrown.
     */
    public void notifyError(ApiRequestTask task, Exception e, int httpCode, int retriesLeft) {
        LogUtils.d(TAG, task.getApiName() + " error " + httpCode + ", retries left " + retriesLeft
                + (e == null ? "" : ": " + e));
    }

    public void notifyComplete(ApiRequestTask task, int retriesLeft) {
        LogUtils.d(TAG, task.getApiName() + " complete, retries left " + retriesLeft);
    }
}
