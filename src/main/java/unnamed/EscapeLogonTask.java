/*
 * API task that asks for a launch URL for the active account. The constructor builds the request
 * with a userid parameter, parseResponseContent stores the response's result field, and
 * getLaunchUrl returns what was stored.
 */
package unnamed;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import org.json.JSONObject;

public class EscapeLogonTask extends BaseAPITask {
    public String result;

    public EscapeLogonTask(BaseTaskListener taskCallback) {
        super(taskCallback);
        mApiRequest = new APIRequest("duiba/escape-logon-url");
        mApiName = "escape-logon-url";

        // Add user info to request
        mApiRequest.addPara("userid", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        if (json == null) {
            return;
        }

        // A null response or a missing result key leaves result null, so getLaunchUrl returns null
        // until a response with that key is parsed.
        result = json.optString("result", null);
    }

    public String getLaunchUrl() {
        return result;
    }
}
