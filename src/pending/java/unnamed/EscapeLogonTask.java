package unnamed;

import org.json.JSONObject;

/**
 * Requests a logon URL for the current account. The user id is read when the task is constructed.
 */
public class EscapeLogonTask extends ApiRequestTask {
    public String result;

    public EscapeLogonTask(TaskFinishListener taskCallback) {
        super(taskCallback);
        apiRequest = new RequestBuilder("duiba/escape-logon-url");
        apiName = "escape-logon-url";

        // Add user info to request
        apiRequest.addPara("userid", String.valueOf(DataCacheManager.getInstance().getAccount().userid));
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }

        // Stays null when the response or its "result" key is absent.
        result = json.optString("result", null);
    }

    public String getLaunchUrl() {
        return result;
    }
}
