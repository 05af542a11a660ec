/*
 * Requests the signed-in user's point account from point/account, adding the user id as a
 * parameter at construction. The response updates the cached coin count only after requestPoints
 * has added the action parameter and set the awaiting flag.
 */
package unnamed;

import org.json.JSONObject;

public class AccountPointsCard extends ApiRequestTask {
    public boolean awaitingPoints;

    public AccountPointsCard(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("point/account");
        this.apiName = "account";
        this.apiRequest.addPara("userid", String.valueOf(DataCacheManager.getInstance().getAccount().userid));
    }

    @Override
    public void parseResponse(JSONObject response) {
        JSONObject info;
        if (response != null) {
            if (this.awaitingPoints && (info = response.optJSONObject("info")) != null) {
                // A missing point value reads as 0, so the coin count is then set to 0 and
                // listeners are reset.
                int optInt = info.optInt("point");
                CheckInManager readRecords = DataCacheManager.getInstance().getReadRecords();
                readRecords.setCoinCount(optInt);
                readRecords.notifyReset();
            }
        }
    }

    public void requestPoints() {
        this.apiRequest.addPara("action", "get");
        this.awaitingPoints = true;
    }
}
