/*
 * Carries the outcome of an API call: the parsed JSON response, an error code and message, and the
 * response length. In the four-argument constructor success depends on the code, and only code 0
 * sets mIsSuccessful. The one-argument form always marks success with code 0.
 */
package com.wellatro.news.api;

import org.json.JSONObject;

public class APIResult {
    public final JSONObject mResponseContent;
    public boolean mIsSuccessful;
    public final int mErrorCode;
    public String mErrorString;

    public int mResponseLength;

    public APIResult(int code, String error, JSONObject response, int lenght) {
        if(code == 0) {
            mIsSuccessful = true;
            mErrorString = "success";
        }
        mErrorCode = code;
        // The error passed in replaces the success text set above, even when the code is 0.
        mErrorString = error;
        mResponseContent = response;
        mResponseLength = lenght;
    }

    public APIResult(JSONObject response) {
        mIsSuccessful = true;
        mResponseContent = response;
        mErrorCode = 0;
        mErrorString = "success";
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    public JSONObject getResponseContent() {
        return mResponseContent;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorString() {
        return mErrorString;
    }

    public int getResponseLength() {
        return mResponseLength;
    }
}
