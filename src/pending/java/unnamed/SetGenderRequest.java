/*
 * Builds a set-gender API request that carries the given gender string, and on response only logs
 * the status and code fields.
 */
package unnamed;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

/**
 * api 设置性别请求
 */
public class SetGenderRequest extends ApiRequestTask {

    public SetGenderRequest(String gender, TaskFinishListener listener) {
        super(listener);
        // initRequest must run before putString, because it replaces apiRequest with a new builder
        // and would discard an earlier parameter.
        initRequest();
        apiRequest.putString("gender", gender);
    }

    public final void initRequest() {
        apiRequest = new RequestBuilder("user/set-gender");
        apiName = "set-gender";
    }

    @Override
    public void parseResponse(JSONObject rspData) {
        // optString and optInt return defaults instead of throwing when a field is absent.
        LogUtils.d("sendGenderApi", "status" + rspData.optString("status"));
        LogUtils.d("sendGenderApi", "code" + rspData.optInt("code"));
    }
}
