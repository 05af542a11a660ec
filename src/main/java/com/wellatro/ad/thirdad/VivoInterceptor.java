/*
 * Handles a click on the ad cards the factory routes here by updating the click URL and reporting
 * the click. doSomeThing always returns false after reporting.
 */
package com.wellatro.ad.thirdad;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DeviceInfoUtil;

public class VivoInterceptor implements IOpenLandingPageInterceptor {

    public ThirdAdData thirdAdData;
    public AdvertisementCard adCard;
    public Context context;

    public VivoInterceptor(ThirdAdData thirdAdData, AdvertisementCard adCard, Context context) {
        this.thirdAdData = thirdAdData;
        this.adCard = adCard;
        this.context = context;
    }

    @Override
    public boolean doSomeThing() {
        reportClick();
        return false;
    }

    @Override
    public void reportClick() {
        //更新 clickurl 中的macro
        adCard.setClickUrl(ThirdAdMonitorHelper.newInstance(adCard).updateThirdPartyClickUrl(adCard.originClickUrl, thirdAdData));
        AdvertisementUtil.reportVivoClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(),
                thirdAdData.getClickData(), thirdAdData.getAllClickParams());
    }
}
