/*
 * Requests a user token with a gzipped, encrypted POST to user/token. The body carries the device
 * id and a signature computed from the context, the account user id and the device id.
 * parseResponse stores the returned token for getToken. Failures are not thrown: a signing error
 * sends "error" as the token and reports the exception, and a JSON error leaves the body with
 * whatever fields were added before it.
 */
package unnamed;

import com.wellatro.news.tasks.TaskExecuteException;
import com.wellatro.news.util.sign.SignUtil;

import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;

public class TokenRequestTask extends ApiRequestTask {
    public String token;

    public TokenRequestTask(TaskCallback callback) {
        super(callback);
        this.apiRequest = new ApiParams("user/token");
        this.apiName = "token";
        this.apiRequest.setMethod("POST");
        this.apiRequest.setGzip(true);
        this.apiRequest.setEncrypt(true);
        this.silent = true;
    }

    @Override
    public int writeRequestBody(OutputStream os) throws TaskExecuteException {
        JSONObject object = new JSONObject();
        try {
            object.put("deviceId", DeviceInfoUtil.getDeviceId());

            String token;
            try {
                // Any exception from the account lookup or from signing lands in the catch below,
                // so the request is still sent.
                token = SignUtil.getSign(ContextUtil.getContext(),
                        DataCacheManager.getInstance().getAccount().userId,
                        DeviceInfoUtil.getDeviceId());
            } catch (Exception e) {
                token = "error";
                ReportProxy.reportError(e);
                e.printStackTrace();
            }
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getBytes uses the platform default charset.
        return writeGzip(os, object.toString().getBytes());
    }

    @Override
    public void parseResponse(JSONObject obj) {
        // A null response keeps any earlier token.
        if (obj == null) {
            return;
        }

        // A response without a token field sets token to the empty string.
        token = obj.optString("token");
    }

    public String getToken() {
        return token;
    }
}
