/*
 * Holds the feed ads from the latest request in one process-wide instance. requestFeedAd checks
 * the experiment switch and code id, sets the theme status, then starts a load. The load's
 * callback later calls updateAdvertisementCardList, which replaces the held list, attaches each
 * ad's data object as its listener, then renders the ad. A disabled switch empties the list
 * without loading.
 */
package com.wellatro.ad.thirdad.chuanshanjia.feeds;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wellatro.ad.thirdad.chuanshanjia.base.AbsFeedAdDataManager;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoAdManager;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;
import com.wellatro.ad.thirdad.chuanshanjia.data.ToutiaoFeedAdRequest;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

public class ToutiaoFeedAdDataManager extends AbsFeedAdDataManager<ToutiaoFeedAdRequest, TouTiaoFeedAdData> {
    public static ToutiaoFeedAdDataManager sToutiaoFeedAdDataManager;
    public List<TouTiaoFeedAdData> toutiaoFeedAdList;

    public ToutiaoFeedAdDataManager() {
        toutiaoFeedAdList = new ArrayList<>();
    }


    /**
     * Double-checked lazy creation; the lock is only taken while the instance is still null.
     */
    public static ToutiaoFeedAdDataManager getInstance() {
        if (sToutiaoFeedAdDataManager == null) {
            synchronized (ToutiaoFeedAdDataManager.class) {
                if (sToutiaoFeedAdDataManager == null) {
                    sToutiaoFeedAdDataManager = new ToutiaoFeedAdDataManager();
                }
            }
        }
        return sToutiaoFeedAdDataManager;
    }

    public int getSDKType() {
        return 1;
    }

    @Override
    public void requestFeedAd(ToutiaoFeedAdRequest request) {
        if (!AdExperimentConfig.getInstance().isTtEnable()) {
            // Clearing here keeps previously loaded ads from lingering once the switch is off.
            toutiaoFeedAdList.clear();
            return;
        }

        //设置当前 主题状态
        TouTiaoAdManager.getInstance().setThemeStatus(NightModeConfig.getInstance().getNightMode() ? 1 : 0 );


        if (!TextUtils.isEmpty(AdExperimentConfig.getInstance().getTtCodeId())) {
          int position = request.position;
          // Asks for 2 ads. Width is the smaller real-size coordinate run through px2dp, so on a
          // 1080×2340 screen 1080 is used in either orientation. Height is the configured feed
          // maximum.
          new TouTiaoFeedAdLoader().loadThirdAd(AdExperimentConfig.getInstance().getTtCodeId(),
                   new OnToutiaoFeedAdCallbackImp(position, 1), 2,
                   DensityUtil.px2dp(Math.min(DensityUtil.getRealSize().x,DensityUtil.getRealSize().y)),
           AdExperimentConfig.getInstance().getFeedMaxHeight());
            AdvertisementUtil.reportSdkRequest(getSDKType(), 1, position);
        }


    }


    @Override
    public void updateAdvertisementCardList(List<TouTiaoFeedAdData> dataList, int position) {
        // Clearing first means a null or empty list, as the error callback sends, leaves no ads
        // held.
        toutiaoFeedAdList.clear();
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        toutiaoFeedAdList.addAll(dataList);
        for (TouTiaoFeedAdData data : dataList) {
            TTNativeExpressAd ad = data.getFeedAd();
            ad.setExpressInteractionListener(data);
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ad.setDownloadListener(data);
            }
            ad.render();
        }
    }


}
