/*
 * Handles a click on an ad. It first reports the click, then tries to open the ad through a deep
 * link, and sends third-party click events only when the opening succeeded. One action helper is
 * created in the constructor, bound to the card, and reused by doSomeThing.
 */
package com.wellatro.ad.thirdad;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.util.DeviceInfoUtil;

public class Ad360Interceptor implements IOpenLandingPageInterceptor {
    public Context context;
    public AdvertisementCard adCard;
    public ThirdAdData ad360Data;
    public AdActionHelper helper;

    public Ad360Interceptor(Context context, AdvertisementCard adCard, ThirdAdData ad360Data) {
        this.context = context;
        this.adCard = adCard;
        this.ad360Data = ad360Data;
        helper = getActionHelper(adCard);
    }

    /**
     * In the constructor helper is still null, so a new instance is made. A later call rebinds the
     * existing helper to the given card instead of replacing it.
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
        // Runs first so that the card's click URL has its macros filled before the third-party
        // events below read getClickUrl.
        reportClick();
        boolean openSuccess = helper.openWithDeepLink(context);
        if (openSuccess) {
            ThirdAdMonitorHelper.newInstance(adCard).reportThirdPartyEvents(adCard.getClickUrl());
        }
        return openSuccess;
    }

    @Override
    public void reportClick() {
        // Always starts from originClickUrl, not from the current click URL, so repeated clicks
        // replace macros in the template afresh rather than in an already-filled URL.
        adCard.setClickUrl(ThirdAdMonitorHelper.newInstance(adCard).updateThirdPartyClickUrl(adCard.originClickUrl, ad360Data));
        AdvertisementUtil.report360AdClickEvent(adCard, true, DeviceInfoUtil.getYdUUID(),
                ad360Data.getClickData(), ad360Data.getAllClickParams());
    }
}
