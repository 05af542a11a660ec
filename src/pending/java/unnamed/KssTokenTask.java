/*
 * Asks the debug/get-kss-token API for a token. The constructor puts the device id and the
 * caller's HTTP method, content type, date, MD5, resource, headers and overseas value into a JSON
 * body. writeRequestBody sends that body gzipped, and parseResponse stores the response's "result"
 * string for getToken.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.tasks.TaskExecuteException;

import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.DeviceInfoUtil;

public class KssTokenTask extends ApiRequestTask {

    /**
     * Built once in the constructor and serialized again on each writeRequestBody call.
     */
    public final JSONObject params = new JSONObject();
    /**
     * Starts empty and stays empty for a null response; a response without "result" also yields an
     * empty string, through optString.
     */
    public String token = "";
    public final CountDownLatch latch;

    public KssTokenTask(TaskFinishListener taskListener, @NonNull String ydid, String httpMethod, String contentType, String fileDate, String contentMd5, String resource, String headers,
                        int overseas) {
        super(taskListener);
        apiRequest = new RequestBuilder("debug/get-kss-token");
        apiName = "get-kss-token";
        apiRequest.setMethod("POST");
        apiRequest.setContentZipped(true);

        try {
            // The ydid argument is sent under the key "token"; it is not the token returned by the
            // server.
            params.put("token", ydid);
            params.put("deviceId", DeviceInfoUtil.getDeviceId());
            params.put("http_method", httpMethod);
            params.put("content_type", contentType);
            params.put("date", fileDate);
            params.put("content_md5", contentMd5);
            params.put("resource", resource);
            params.put("headers", headers);
            params.put("overseas", overseas);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        latch = new CountDownLatch(1);
    }

    @Override
    public void parseResponse(JSONObject result) {
        if (result == null) {
            return;
        }
        this.token = result.optString("result");
    }

    @Override
    public int writeRequestBody(OutputStream output) throws TaskExecuteException {
        // String.getBytes() without a charset uses the platform default, which is UTF-8 on
        // Android.
        return writeGzip(output, params.toString().getBytes());
    }

    public String getToken() {
        return token;
    }
}
