/*
 * Report request sent to the ads/upload-xiaomi-log path. When the base class marks it for retry,
 * its full URL is stored as a pending operation under that same path.
 */
package unnamed;

import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.news.db.HipuDBUtil;

public class XiaomiLogUploadAPI extends BaseAdReportAPI {
    @Override // com.wellatro.ad.api.BaseAdReportAPI
    public void savePendingOperation() {
        // When no retry is needed, nothing is saved.
        if (this.mbNeedRetry) {
            HipuDBUtil.savePendingOperation("ads/upload-xiaomi-log", this.mApiRequest.getFullUrl(), null, false);
        }
    }

    public XiaomiLogUploadAPI(TaskFinishListener taskFinishListener) {
        super("ads/upload-xiaomi-log", taskFinishListener);
        this.mApiName = "upload-xiaomi-log";
    }
}
