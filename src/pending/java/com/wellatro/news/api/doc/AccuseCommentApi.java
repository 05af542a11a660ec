package com.wellatro.news.api.doc;

import org.json.JSONObject;

import unnamed.BaseApi;

@Deprecated
public class AccuseCommentApi extends BaseApi{

    private boolean reportSuccess;

    public static enum ReportType {
        COMMENT,
        REPLY
    }

    @Override
    public void parseResponse(JSONObject json) {
        // Anything other than the exact string "success", including a missing status, counts as
        // failure.
        reportSuccess = "success".equals(json.optString("status"));
    }

    protected AccuseCommentApi() {
        super(null);
    }
}
