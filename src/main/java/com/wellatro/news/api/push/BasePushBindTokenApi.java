/*
 * Wraps the caller's listener so every push-token binding request reports its outcome through
 * YdPushUtil when it finishes, and reports once more when it is dispatched. Subclasses build the
 * request; the vendor string tags both reports.
 */
package com.wellatro.news.api.push;

import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;

public abstract class BasePushBindTokenApi extends BaseAPITask {

    public String vendor = "unknown";

    public BasePushBindTokenApi(final BaseTaskListener listener, final String vendor) {
        super(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                // Stays -1 when the finished task is not a BaseAPITask, so the report is still
                // sent.
                int serverErrorCode = -1;
                if (task instanceof BaseAPITask) {
                    serverErrorCode = ((BaseAPITask) task).getAPIResult().getErrorCode();
                }
                int apiErrorCode = task.getResult().getErrorCode();
                YdPushUtil.reportPostTokenResponse(vendor, apiErrorCode, serverErrorCode);
                // The caller's listener runs only after the report and may be null.
                if (listener != null) {
                    listener.onAllFinish(task);
                }
            }
        });
        // This is set only after super(), and the finish report uses the captured parameter. Later
        // changes to this field therefore reach the dispatch report but not the finish report.
        this.vendor = vendor;
    }

    @Override
    public void dispatch() {
        super.dispatch();
        YdPushUtil.reportPostToken(vendor);
    }
}
