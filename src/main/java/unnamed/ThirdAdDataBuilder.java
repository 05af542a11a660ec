/*
 * Attaches click or video-play measurements to an ad card's third-party data object, choosing
 * which fields to fill by the ad type from ThirdAdData.getAdType. For type 1 the result is a
 * TencentAdData, reusing the card's object when it already is one. Other types reuse the card's
 * object or create a plain ThirdAdData. The returned object may be the card's own object changed
 * in place or a new one, and these methods do not store it back on the card.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.AllVideoParamData;
import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.ad.thirdad.ThirdAdData;

public class ThirdAdDataBuilder {

    /**
     * With null data, this returns the card's existing object, or a fresh empty one of the class
     * that suits the type.
     */
    public static ThirdAdData buildThirdAdData(AdvertisementCard ad, AllClickParamData data) {
        ThirdAdData res = ad.thirdAdData;
        if (data != null) {
            // Type 1 gets down and up coordinates, size and click type, but no press duration or
            // rate.
            if (1 == ThirdAdData.getAdType(ad)) {
                // 广点通
                TencentAdData tencentData;
                // A card holding a plain ThirdAdData gets a new TencentAdData, and nothing from
                // the old object is copied into it.
                if (ad.thirdAdData instanceof TencentAdData) {
                    tencentData = (TencentAdData) ad.thirdAdData;
                } else {
                    tencentData = new TencentAdData();
                }
                ClickData clickData = new ClickData()
                        .setDownX(data.getDownX())
                        .setDownY(data.getDownY())
                        .setUpX(data.getUpX())
                        .setUpY(data.getUpY())
                        .setWidth(data.getWidth())
                        .setHeight(data.getHeight())
                        .setClickType(data.getClickType());
                tencentData.setClickData(clickData);
                res = tencentData;
            } else {
                res = ad.thirdAdData;
                if (res == null) {
                    res = new ThirdAdData();
                }
                // Type 3 stores the down point in the offset fields and adds start and end times,
                // with no up point or size.
                if (3 == ThirdAdData.getAdType(ad)) {
                    ClickData clickData = new ClickData()
                            .setOffsetX(data.getDownX())
                            .setOffsetY(data.getDownY())
                            .setStartTime(data.getStartTime())
                            .setEndTime(data.getEndTime())
                            .setClickType(data.getClickType());
                    res.setClickData(clickData);
                } else if (7 == ThirdAdData.getAdType(ad)) {
                    ClickData clickData = new ClickData()
                            .setDownX(data.getDownX())
                            .setDownY(data.getDownY())
                            .setClickType(data.getClickType());
                    res.setClickData(clickData);
                } else {
                    ClickData clickData = new ClickData()
                            .setDownX(data.getDownX())
                            .setDownY(data.getDownY())
                            .setUpX(data.getUpX())
                            .setUpY(data.getUpY())
                            .setWidth(data.getWidth())
                            .setHeight(data.getHeight())
                            .setClickType(data.getClickType())
                            .setPDuration(data.getPDuration())
                            .setPRate(data.getPRate());
                    res.setClickData(clickData);
                }
            }
            // Whatever branch ran, the raw parameters are also kept on the result.
            res.setAllClickParams(data);
        } else if (res == null) {
            if (1 == ThirdAdData.getAdType(ad)) {
                res = new TencentAdData();
            } else {
                res = new ThirdAdData();
            }
        }
        return res;
    }

    /**
     * Only type 1 gets video data. For any other type, or for null data, the card's existing
     * object is returned unchanged and may be null. For example, type 3 with data logs the data
     * and returns ad.thirdAdData as it is.
     */
    public static ThirdAdData buildThirdAdVideoData(AdvertisementCard ad, AllVideoParamData data) {
        ThirdAdData res = ad.thirdAdData;
        if (data != null) {
            // Logging happens before the type check, so it runs for every ad type.
            data.log();
            if (1 == ThirdAdData.getAdType(ad)) {
                // 广点通
                TencentAdData tencentData;
                if (ad.thirdAdData instanceof TencentAdData) {
                    tencentData = (TencentAdData) ad.thirdAdData;
                } else {
                    tencentData = new TencentAdData();
                }
                TencentAdData.VideoPlayData videoData = new TencentAdData.VideoPlayData()
                        .setPlayFirstFrame(data.getPlayFirstFrame())
                        .setPlayLastFrame(data.getPlayLastFrame())
                        .setVideoTime(data.getVideoTime())
                        .setBeginTime(data.getBeginTime())
                        .setBehavior(data.getBehavior())
                        .setEndTime(data.getEndTime())
                        .setScene(data.getScene())
                        .setStatus(data.getStatus())
                        .setType(data.getType());

                tencentData.setVideoData(videoData);
                res = tencentData;
            }
        }

        return res;
    }
}
