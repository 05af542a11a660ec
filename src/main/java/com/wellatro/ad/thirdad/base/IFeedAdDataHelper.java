/*
 * Contract for requesting feed ads with a typed request object, plus a nested callback that hands
 * back a result list and a position.
 */
package com.wellatro.ad.thirdad.base;

import java.util.List;

public interface IFeedAdDataHelper<ADRequest extends BaseSDKAdRequest, ADResult extends BaseSdkAdData>  {
    /**
     *
     * @param request 封装了请求广告需要的一些数据
     */
    void requestFeedAd(ADRequest request);
    interface IFeedAdListAction<ADResult extends BaseSdkAdData> {

        void updateAdvertisementCardList(List<ADResult> adCardList,int pos);
    }
}
