package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.TencentAdMonitorHelper;
import com.wellatro.ad.thirdad.ThirdAdData;

/**
 * Tracker for ad type 1 (Tencent): click and download monitor URLs get this DSP's macros filled
 * by TencentAdMonitorHelper, and reports are read as JSON results.
 */
public class VideoEndTracker extends AdvertisementTracker {
    public final TencentAdMonitorHelper monitorHelper;

    public VideoEndTracker(@NonNull AdvertisementCard card) {
        super(card);
        monitorHelper = new TencentAdMonitorHelper(card);
    }

    @Override
    public String buildClickUrl(String url, ThirdAdData thirdAdData) {
        return monitorHelper.updateThirdPartyClickUrl(url, thirdAdData);
    }

    @Override
    public String getTrackingPrefix(String clickType) {
        return monitorHelper.getDownloadMonitorUrl(clickType);
    }

    @Override
    public void reportUrl(String url) {
        reportUrl(url, true);
    }

    @Override
    public void reportUrls(String[] events) {
        reportUrls(events, true);
    }
}
