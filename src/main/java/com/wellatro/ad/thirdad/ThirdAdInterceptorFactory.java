/*
 * Builds the ThirdAdData for a clicked ad card and returns the landing-page interceptor matching
 * the card's ad type. Types 1, 3 and 7 get dedicated interceptors, and any other type falls back
 * to ThirdAdInterceptor.
 */
package com.wellatro.ad.thirdad;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;

public class ThirdAdInterceptorFactory {

    public static IOpenLandingPageInterceptor getThirdAdInterceptor(Context context, final AdvertisementCard adCard, AllClickParamData allClickParam) {
        ThirdAdData data = ThirdAdDataFactory.generateThirdAdData(adCard, allClickParam);
        // Stored on the card before choosing, so later code reading adCard.thirdAdData sees this
        // data.
        adCard.thirdAdData = data;
        if(ThirdAdData.getAdType(adCard) == 1){
            return   new TencentInterceptor(context, adCard, (TencentAdData) data);
        }else if(ThirdAdData.getAdType(adCard) == 3) {
            return new Ad360Interceptor(context, adCard, data);
        } else if(ThirdAdData.getAdType(adCard) == 7){
            return new VivoInterceptor(data,adCard,context);

        }else {
            return new ThirdAdInterceptor(context, adCard, allClickParam);
        }

    }
}
