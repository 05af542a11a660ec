package unnamed;

import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;

import java.util.List;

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
        Logger3.debug(TAG, "onTouTiaoFeedAdLoad :" + (s == null ? "null" : s.toString()));
        TouTiaoFeedAdFactory.createFeedAdSource(positionId).notifyResult(s, positionId);
        AdEventReporter.reportSdkResponse(1, adType,
                20000, positionId, s == null ? 0 : s.size());
    }

    @Override
    public void onItemResult(TouTiaoFeedAdData s) {
    }

    @Override
    public void onError(int code, String errorMsg) {
        Logger3.debug(TAG, "onError code =" + code + "message =" + errorMsg);
        TouTiaoFeedAdFactory.createFeedAdSource(positionId).notifyResult(null, positionId);
        AdEventReporter.reportSdkResponse(1, adType, code, positionId, 0);
    }
}
