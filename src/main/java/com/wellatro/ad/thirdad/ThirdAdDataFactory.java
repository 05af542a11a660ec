/*
 * Builds or updates a card's ThirdAdData from click or video parameters, starting from the card's
 * existing thirdAdData. The click overload fills ClickData fields chosen by ad type and attaches
 * the raw parameters. The video overload fills VideoPlayData only for AD_TENCENT cards. Neither
 * overload assigns its result back to adCard.thirdAdData; callers get it as the return value.
 */
package com.wellatro.ad.thirdad;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;

public class ThirdAdDataFactory {

    public static ThirdAdData generateThirdAdData(AdvertisementCard adCard, AllClickParamData data) {
        ThirdAdData adData = adCard.thirdAdData;

        // With no parameters, the existing data is returned, or a new empty object is made:
        // TencentAdData for AD_TENCENT, plain ThirdAdData otherwise. No click data is set.
        if (data == null) {
            if (adData == null && ThirdAdData.AD_TENCENT == ThirdAdData.getAdType(adCard)) {
                adData = new TencentAdData();
            } else if (adData == null) {
                adData = new ThirdAdData();
            }
            return adData;
        }
        int adType = ThirdAdData.getAdType(adCard);
        if (ThirdAdData.AD_TENCENT == adType) {
            // Existing data that is not a TencentAdData is replaced by a new one, dropping its
            // earlier fields.
            if (adData instanceof TencentAdData){
                adData = (TencentAdData) adData;
            } else {
                adData = new TencentAdData();
            }
            ClickData clickData = new ClickData().setDownX(data.getDownX()).setDownY(data.getDownY())
                    .setUpX(data.getUpX()).setUpY(data.getUpY()).setWidth(data.getWidth())
                    .setHeight(data.getHeight()).setClickType(data.getClickType());
            adData.setClickData(clickData);
        } else {
            if (adData == null) {
                adData = new ThirdAdData();
            }
            if (ThirdAdData.AD_360 == ThirdAdData.getAdType(adCard)) {
                // AD_360 puts the down coordinates into offsets and adds start and end times; up
                // coordinates and size are not copied.
                ClickData clickData = new ClickData().setOffsetX(data.getDownX()).setOffsetY(data
                        .getDownY()).setStartTime(data.getStartTime()).setEndTime(data.getEndTime())
                        .setClickType(data.getClickType());
                adData.setClickData(clickData);
            } else if (ThirdAdData.AD_VIVO == ThirdAdData.getAdType(adCard)) {
                // AD_VIVO copies only the down coordinates and click type.
                ClickData clickData = new ClickData().setDownX(data.getDownX()).setDownY(data.getDownY()).setClickType(data.getClickType());
                adData.setClickData(clickData);
            } else {
                // Every other type, including AD_DEFAULT, gets the full coordinate and size set
                // plus duration and rate.
                ClickData clickData = new ClickData().setDownX(data.getDownX()).setDownY(data.getDownY())
                        .setUpX(data.getUpX()).setUpY(data.getUpY()).setWidth(data.getWidth())
                        .setHeight(data.getHeight()).setClickType(data.getClickType()).setPDuration(data.getPDuration())
                        .setPRate(data.getPRate());
                adData.setClickData(clickData);
            }
        }

        // The raw parameters are attached in every case where data is non-null.
        adData.setAllClickParams(data);

        return adData;
    }

    public static ThirdAdData generateThirdAdData(AdvertisementCard adCard, AllVideoParamData data) {
        ThirdAdData adData = adCard.thirdAdData;
        if (data == null) {
            // Returns the card's current data, which may be null.
            return adData;
        }
        data.log();
        int adType = ThirdAdData.getAdType(adCard);
        // Cards of other types get the existing data back unchanged, possibly null.
        if (ThirdAdData.AD_TENCENT == adType) {
            if (adData instanceof TencentAdData){
                adData = (TencentAdData) adData;
            } else {
                adData = new TencentAdData();
            }
            TencentAdData.VideoPlayData playData = new TencentAdData.VideoPlayData().setPlayFirstFrame(data.getPlayFirstFrame())
                    .setPlayLastFrame(data.getPlayLastFrame()).setVideoTime(data.getVideoTime())
                    .setBeginTime(data.getBeginTime()).setBehavior(data.getBehavior())
                    .setEndTime(data.getEndTime()).setScene(data.getScene()).setStatus(data.getStatus())
                    .setType(data.getType());
            ((TencentAdData)adData).setVideoData(playData);
        }
        return adData;
    }
}
