/*
 * Requests the award list for a given type and turns each entry of the reply's data array into a
 * LinkItem.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeMediaAwardListRequest extends BaseNetworkTask {
    public ArrayList<LinkItem> awards;

    public WeMediaAwardListRequest(TaskCallback callback, String type) {
        super(callback);
        this.awards = new ArrayList<>();
        this.apiRequest = new ApiParams("/activity/wemedia-award-list");
        this.apiRequest.addParam("type", type);
    }

    @Override
    public void parseResult(JSONObject result) {
        // A null result keeps the previous list. Otherwise the list is cleared first, and on a
        // JSON error the items read before the failure remain while the error is only printed.
        if (result != null) {
            this.awards.clear();
            try {
                JSONArray data = result.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    this.awards.add(LinkItem.fromJson(data.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public ArrayList<LinkItem> getAwards() {
        return this.awards;
    }
}
