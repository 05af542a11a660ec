/*
 * Requests the activity-version config, copies the result's url, name, id and num into public
 * fields and passes them to ActivityVersionUtil.
 */
package unnamed;

import com.wellatro.news.api.misc.ActivityVersionUtil;
import com.wellatro.news.util.RefreshControlUtil;

import org.json.JSONObject;

public class ActivityInfoLoader extends ApiRequestTask {
    public String url;
    public String name;
    public int id;
    public int num;

    public ActivityInfoLoader(TaskFinishListener callback) {
        super(callback);
        apiRequest = new RequestBuilder("config/activity-version");
        apiName = "activityInfo";
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        // The refresh timestamp is stored before the null check, so even a response with no body
        // counts as a fetch.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.FETCH_MESSAGE_LIST);
        if (jsonObject == null) {
            return;
        }

        JSONObject resultObj = jsonObject.optJSONObject("result");
        if (resultObj != null) {
            // Missing keys give empty strings and zero ints through optString and optInt, and
            // those values are still passed on.
            this.url = resultObj.optString("url");
            this.name = resultObj.optString("name");
            this.id = resultObj.optInt("id");
            this.num = resultObj.optInt("num");

            ActivityVersionUtil.getInstance().updateActivityInfo(this.id, this.num, this.url, this.name);
        }
    }
}
