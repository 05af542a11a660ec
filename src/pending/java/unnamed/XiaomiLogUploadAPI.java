package unnamed;

import com.wellatro.ad.api.BaseAdReportAPI;
import com.wellatro.news.db.HipuDBUtil;

/**
 * The cache key path must stay the same as the path passed to super in the constructor.
 */
public class XiaomiLogUploadAPI extends BaseAdReportAPI {
    @Override // com.wellatro.ad.api.BaseAdReportAPI
    public void cacheRequest() {
        // When shouldCache is false, nothing is saved.
        if (this.shouldCache) {
            HipuDBUtil.saveRequest("ads/upload-xiaomi-log", this.params.getParamString(), null, false);
        }
    }

    public XiaomiLogUploadAPI(TaskFinishListener taskFinishListener) {
        super("ads/upload-xiaomi-log", taskFinishListener);
        this.apiName = "upload-xiaomi-log";
    }
}
