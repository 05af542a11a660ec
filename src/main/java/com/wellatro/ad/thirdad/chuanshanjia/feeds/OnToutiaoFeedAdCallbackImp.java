/*
 * Receives the result of a feed ad request for one position and sends it two ways: the ad list, or
 * null on failure, goes to the manager from TouTiaoFeedManagerFactory, and a response record goes
 * to AdvertisementUtil.reportSdkResponse.
 */
package com.wellatro.ad.thirdad.chuanshanjia.feeds;

import com.wellatro.ad.thirdad.chuanshanjia.base.OnTouTiaoCallback;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class OnToutiaoFeedAdCallbackImp implements OnTouTiaoCallback<TouTiaoFeedAdData> {
    public static final String TAG = "OnToutiaoFeedAdCallbackImp";

    public int position;
    public int showType;

    public OnToutiaoFeedAdCallbackImp(int position, int showType) {
        this.position = position;
        this.showType = showType;
    }


    @Override
    public void onError(int code, String message) {
        LogUtils.d(TAG, "onError code =" + code + "message =" + message);
        // Passing null makes the manager clear its list and return, so ads from an earlier request
        // are dropped.
        TouTiaoFeedManagerFactory.getManager(position).updateAdvertisementCardList(null, position);
        AdvertisementUtil.reportSdkResponse(1, showType, code, position, 0);

    }

    @Override
    public void onThirdAdLoad(TouTiaoFeedAdData touTiaoFeedAdData) {
    }

    @Override
    public void onThirdAdListLoad(List<TouTiaoFeedAdData> touTiaoFeedAdDataList) {
        LogUtils.d(TAG, "onTouTiaoFeedAdLoad :" + (touTiaoFeedAdDataList == null ? "null" : touTiaoFeedAdDataList.toString()));
        TouTiaoFeedManagerFactory.getManager(position).updateAdvertisementCardList(touTiaoFeedAdDataList, position);
        // The last argument is the list size, or 0 for a null list; the error path always reports
        // 0 here.
        AdvertisementUtil.reportSdkResponse(1, showType, 20000, position, touTiaoFeedAdDataList == null ? 0 : touTiaoFeedAdDataList.size());
    }
}
