/*
 * Sends a log report to the ads/upload-lingxi-log endpoint through BaseAdReportAPI and asks for
 * the extended device parameters. When a retry is flagged, it saves the full request URL as a
 * pending operation under that path.
 */
package com.wellatro.ad.api;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;

public class UploadLingxiLogApi extends BaseAdReportAPI {

    public UploadLingxiLogApi(BaseTaskListener taskListener) {
        super("ads/upload-lingxi-log", taskListener);
        mApiName = "upload-lingxi-log";
        addExtendsDeviceParams = true;
    }


    @Override
    public void savePendingOperation() {
        // Nothing is saved unless mbNeedRetry is set, and the stored path matches the one given to
        // the constructor.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("ads/upload-lingxi-log", mApiRequest.getFullUrl(),
                    null, false);
        }
    }

}
