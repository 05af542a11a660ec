/*
 * Sends a feedback pingback as a request whose whole URL carries the video id, user id, event
 * type, page name, a refer page and a millisecond timestamp. The task is flagged to expect an
 * empty response, and parseResponseContent ignores any body.
 */
package com.wellatro.news.report;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class ReportYoukuApi extends BaseAPITask {
    public static final String REFER_PAGE = null;

    public ReportYoukuApi() {
        this(null);
    }

    public ReportYoukuApi(BaseTaskListener listener) {
        super(listener);
        mApiRequest = new APIRequest("");
        mbEmptyResponse = true;
    }

    public void sendFeedback(final String vid, final String uid, final String type) {
        sendFeedback(vid, uid, type, "feed_detail");
    }

    public void sendFeedback(final String vid, final String uid, final @YoukuType String type, final @YoukuPageName String name) {
        // URL building and dispatch run in a runnable posted to the logic thread, so the timestamp
        // records when that runnable runs, not when sendFeedback was called.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                String fullPath = "http://gm.mmstat.com/yt/datamap.pingback.gif?clientid=YOUR_CLIENT_ID&type=" + type
                        + "&vid=" + vid
                        + "&uid=" + uid
                        + "&pagename=" + name
                        + "&referpage=" + REFER_PAGE
                        + "&t=" + currentTime;

                // Each run overwrites the path on the single mApiRequest and then dispatches it.
                mApiRequest.setFullPath(fullPath);
                dispatch();
            }
        });

    }

    @Override
    public void parseResponseContent(JSONObject jsonObject) {

    }

    /**
     * SOURCE retention means these annotations are dropped at compile time and leave nothing at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface YoukuType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface YoukuPageName {
    }
}
