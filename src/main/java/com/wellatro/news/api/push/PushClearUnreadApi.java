/*
 * Sends a request with no parameters to clear unread push state on the server. The response body
 * is ignored.
 */
package com.wellatro.news.api.push;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;

import org.json.JSONObject;

public class PushClearUnreadApi extends BaseAPITask {
    public PushClearUnreadApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("push/clear-unread-for-android");
        mApiName = "clear-unread-for-android";
    }

    //没有响应
    @Override
    public void parseResponseContent(JSONObject json) {
    }
}
