/*
 * Requests the server time from config/systime-sync. It saves the offset from local time through
 * DataCacheManager and logs one user action the first time.
 */
package unnamed;

import com.wellatro.news.util.TimeUtil;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class SystimeSyncRequest extends ApiRequestTask {

    public long systime;

    public SystimeSyncRequest(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("config/systime-sync");
        apiName = "systime-sync";
    }

    @Override
    public void parseResponse(JSONObject rootObj) {
        if (rootObj == null) {
            return;
        }

        // A GlobalPrefs flag keeps this log to one send while the flag stays set.
        if (!GlobalPrefs.getInstance().hasSystimeSyncLogSent("read")) {
            OnlineUserActionReport uar = new OnlineLogBuilders.UserActionReportBuilder().setAction(
                    23).setApiName("systime-sync").build();
            new OnlineLogBuilders.OnlineLogBuilder(
                    17).setUserActionReport(uar).commit();
            GlobalPrefs.getInstance().markSystimeSyncLogSent("read");
        }
        systime = rootObj.optLong("systime", 0);
        // optLong returns 0 when systime is missing, and then nothing is saved, so the previous
        // offset stays.
        if (systime > 0) {
            DataCacheManager.saveDiffTime(TimeUtil.calculateTimeOffset(systime));
        }
    }
}
