/*
 * Handles clicks for general third-party cards: it reports the click with a click URL rebuilt from
 * originClickUrl and the card's thirdAdData, then tries a deep link. A successful deep link also
 * reports the click URL through the one-argument report overload and returns true.
 */
package com.wellatro.ad.thirdad;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.util.DeviceInfoUtil;

/**
 * third adCard click proxy handler
 */
public class ThirdAdInterceptor implements IOpenLandingPageInterceptor {

    public Context context;
    public AdvertisementCard adCard;
    public AdActionHelper helper;
    public AllClickParamData allClickParam;

    public ThirdAdInterceptor(Context context, AdvertisementCard adCard, AllClickParamData clickParamData) {
        this.context = context;
        this.adCard = adCard;
        // The helper is created before allClickParam is set; getActionHelper only needs the card.
        this.helper = getActionHelper(adCard);
        this.allClickParam = clickParamData;
    }

    /**
     * 获取helper对象
     */
    public AdActionHelper getActionHelper(AdvertisementCard adCard) {
        if (helper == null) {
            helper = AdActionHelper.newInstance(adCard);
        } else {
            helper.setAdCard(adCard);
        }
        return helper;
    }

    @Override
    public boolean doSomeThing() {
        reportClick();
        if (helper.openWithDeepLink(context)) { // 优先尝试打开deeplink
            ThirdAdMonitorHelper.newInstance(adCard).reportThirdPartyEvents(adCard.getClickUrl());
            return true;
        } else {
            // Returned when the deep link did not open; the click has already been reported.
            return false;
        }
    }

    @Override
    public void reportClick() {
        // Rebuilt from originClickUrl each time, so macros are filled from the raw URL;
        // allClickParam goes with the click report.
        adCard.setClickUrl(ThirdAdMonitorHelper.newInstance(adCard).updateThirdPartyClickUrl(adCard.originClickUrl, adCard.thirdAdData));
        AdvertisementUtil.reportClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(), true, null, allClickParam);
    }
}
