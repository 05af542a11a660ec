/*
 * Sends a log report to the ads/upload-appx-log endpoint through BaseAdReportAPI. When a retry is
 * flagged, it stores the full request URL as a pending operation under that path.
 */
package com.wellatro.ad.api;

import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTaskListener;

@SuppressWarnings("unused")
public class UploadWellatroAdLogApi extends BaseAdReportAPI {

    public UploadWellatroAdLogApi(BaseTaskListener taskListener) {
        super("ads/upload-appx-log", taskListener);
        mApiName = "upload-appx-log";
    }


    @Override
    public void savePendingOperation() {
        // Saving happens only when mbNeedRetry is set; this class does not set
        // addExtendsDeviceParams.
        if (mbNeedRetry) {
            HipuDBUtil.savePendingOperation("ads/upload-appx-log", mApiRequest.getFullUrl(),
                    null, false);
        }
    }

}
