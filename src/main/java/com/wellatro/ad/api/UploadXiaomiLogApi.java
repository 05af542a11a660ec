/*
 * Sends a log report to the ads/upload-xiaomi-log endpoint through BaseAdReportAPI. When a retry
 * is flagged, it keeps the full request URL as a pending operation under that path.
 */
package com.wellatro.ad.api;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;

public class UploadXiaomiLogApi extends BaseAdReportAPI {

    public UploadXiaomiLogApi(BaseTaskListener taskListener) {
        super("ads/upload-xiaomi-log", taskListener);
        mApiName = "upload-xiaomi-log";
    }


    @Override
    public void savePendingOperation() {
        // Nothing is stored unless mbNeedRetry is set, and the path matches the one passed to the
        // constructor.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("ads/upload-xiaomi-log", mApiRequest.getFullUrl(),
                    null, false);
        }
    }

}
