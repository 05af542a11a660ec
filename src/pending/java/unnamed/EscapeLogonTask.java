package unnamed;

import org.json.JSONObject;

/**
 * Requests a logon URL for the current account. The user id is read when the task is constructed.
 */
public class EscapeLogonTask extends BaseNetworkTask {
    public String result;

    public EscapeLogonTask(TaskCallback taskCallback) {
        super(taskCallback);
        apiRequest = new ApiParams("duiba/escape-logon-url");
        apiName = "escape-logon-url";

        // Add user info to request
        apiRequest.addParam("userid", String.valueOf(UserAccountManager.getInstance().getAccount().userId));
    }

    @Override
    public void parseResponse(JSONObject json) {
        if (json == null) {
            return;
        }

        // Stays null when the response or its "result" key is absent.
        result = json.optString("result", null);
    }

    public String getResult() {
        return result;
    }
}
