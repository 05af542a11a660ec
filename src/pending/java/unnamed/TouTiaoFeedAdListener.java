/*
 * Callback for one feed ad request at a fixed position id. Whether the SDK returns a list or an
 * error, the result is handed to that position's feed ad source, and a response event is reported
 * with the ad type and item count.
 */
package unnamed;

import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;

import java.util.List;
import com.wellatro.news.util.LogUtils;

public class TouTiaoFeedAdListener implements DataCallback<TouTiaoFeedAdData> {

    public static final String TAG = "of1";

    public int positionId;
    public int adType;
    public TouTiaoFeedAdListener(int positionId, int adType) {
        this.positionId = positionId;
        this.adType = adType;
    }

    @Override
    public void onListResult(List<TouTiaoFeedAdData> s) {
        LogUtils.d(TAG, "onTouTiaoFeedAdLoad :" + (s == null ? "null" : s.toString()));
        TouTiaoFeedAdFactory.createFeedAdSource(positionId).notifyResult(s, positionId);
        // A null list is reported with a count of 0.
        AdEventReporter.reportSdkResponse(1, adType,
                20000, positionId, s == null ? 0 : s.size());
    }

    @Override
    public void onItemResult(TouTiaoFeedAdData s) {
    }

    @Override
    public void onError(int code, String errorMsg) {
        LogUtils.d(TAG, "onError code =" + code + "message =" + errorMsg);
        TouTiaoFeedAdFactory.createFeedAdSource(positionId).notifyResult(null, positionId);
        // On error, the SDK code is reported in place of the 20000 sent on success, with a count
        // of 0.
        AdEventReporter.reportSdkResponse(1, adType, code, positionId, 0);
    }
}
