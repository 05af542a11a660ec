/*
 * Reports a user, identified by the utk parameter, together with a reason. parseResponseContent
 * reads nothing, so the task exposes no parsed result.
 */
package com.wellatro.news.profile.data.api;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class ReportUserAccuseApi extends BaseAPITask {
    public ReportUserAccuseApi(BaseTaskListener baseTaskListener) {
        super(baseTaskListener);
        this.mApiRequest = new APIRequest("interact/report-user");
        this.mApiName = "report-user";
    }

    /**
     * Both values are passed as given and must be set before the request runs.
     */
    public void setParam(String uId, String reason) {
        this.mApiRequest.addPara("utk", uId);
        this.mApiRequest.addPara("reason", reason);
    }

    @Override // com.wellatro.news.api.BaseAPITask
    public void parseResponseContent(JSONObject obj) {
    }
}
