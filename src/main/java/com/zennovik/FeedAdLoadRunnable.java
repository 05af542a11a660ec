package com.zennovik;

import com.zennovik.infos.DataDTOX;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.main.info.ZennoVikMobiFeedAd;
import com.zennovik.model.ZennoVikAdError;
import com.zennovik.renders.feed.ZennoVikFeedInfoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告加载运行类
 * 负责处理信息流广告的加载和展示逻辑
 */
public final class FeedAdLoadRunnable implements Runnable {
    public final RewardVideoCacheAd cacheAd;

    public FeedAdLoadRunnable(RewardVideoCacheAd cacheAd) {
        this.cacheAd = cacheAd;
    }

    @Override
    public void run() {
        List<DataDTOX> data = cacheAd.adInfo.getData();
        ArrayList<ZennoVikMobiFeedAd> adList = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            for (DataDTOX dataDTOX : data) {
                Object[] params = {this.cacheAd.context, this.cacheAd.adObject, dataDTOX};
                ZennoVikFeedInfoView zennoVikFeedInfoView = new ZennoVikFeedInfoView();
                // Each view is set up through the dispatcher with context, ad object and its own
                // entry before being added.
                ZennoVikMobiDispatcher.dispatcher(zennoVikFeedInfoView, params);
                adList.add(zennoVikFeedInfoView);
            }
        }
        if (!adList.isEmpty()) {
            cacheAd.feedListener.onXhAdFeedLoad(adList);
        } else {
            ZennoVikAdError.noAd().notify(cacheAd.feedListener);
        }
    }
}
