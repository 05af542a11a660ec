/*
 * Records whether a report request succeeded: reportSuccess is true only when the JSON "status"
 * field equals "success" exactly, and the constructor passes null to the base task.
 */
package com.wellatro.news.api.doc;

import com.wellatro.news.api.BaseAPITask;

import org.json.JSONObject;

@Deprecated
public class AccuseCommentApi extends BaseAPITask {

    private boolean reportSuccess;

    public static enum ReportType {
        COMMENT,
        REPLY
    }

    @Override
    public void parseResponseContent(JSONObject json) {
        reportSuccess = "success".equals(json.optString("status"));
    }

    protected AccuseCommentApi() {
        super(null);
    }
}
