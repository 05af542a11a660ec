/*
 * Fetches the server time from "config/systime-sync" and stores the device-to-server offset in
 * GlobalDataCache. The first response also submits a one-time online report. It is recorded under
 * the "read" flag in GlobalConfig so that later syncs skip it.
 */
package com.wellatro.news.api.misc;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.OnlineReport;

import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class SystimeSync extends BaseAPITask {
    public long mSysTime;

    public SystimeSync(BaseTaskListener apiListener) {
        super(apiListener);

        mApiRequest = new APIRequest("config/systime-sync");
        mApiName = "systime-sync";
    }

    @Override
    public void parseResponseContent(JSONObject responseData) {
        if (responseData == null) {
            return;
        }

        // report the time sync only once
        if (!GlobalConfig.getInstance().isSystemTimeSyncLogHasSend("read")) {
            OnlineUserActionReport userActionReport = new OnlineReport.UserActionReportBuilder()
                    .action(23)
                    .apiName("systime-sync")
                    .build();

            new OnlineReport.Builder(17)
                    .OnlineUserActionReport(userActionReport)
                    .submit();

            GlobalConfig.getInstance().setSystemTimeSyncLogHasSend("read");
        }

        // A missing, non-numeric or non-positive systime leaves the stored offset unchanged.
        // Otherwise TimeUtil computes the offset from the server value.
        mSysTime = responseData.optLong("systime", 0);
        if (mSysTime > 0) {
            long diff = TimeUtil.calculateTimeOffset(mSysTime);
            GlobalDataCache.saveServerDiffTime(diff);
        }
    }
}
