/*
 * Holds the shared objects that card action helpers use: context, refresh data, the refresh
 * adapter and the helpers derived from it. It also acts as an AdFeedBackListener by forwarding
 * each ad feedback call to an injected listener. Construction happens first, with refresh data and
 * context. The listener is set afterwards by method injection. setRefreshAdapter must be called
 * before the video and comic helpers exist.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.content.Context;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.news.ui.newslist.newstructure.card.helper.PlayNextVideoHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelUniqueRabbitHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import javax.inject.Inject;

/**
 * 用于操作CardViewHolder上的具体事务的相关数据，可以根据自身做定制化数据的产生
 */
@RefreshScope
public class ActionHelperRelatedData implements AdFeedBackListener {

    public Context context;
    /**
     * Set through method injection after construction. Each forwarding method below checks it for
     * null, so calls made before injection do nothing.
     */
    public AdFeedBackListener adFeedBackListener;
    public RefreshData refreshData;
    public PlayNextVideoHelper playNextVideoHelper;
    public ComicChannelUniqueRabbitHelper rabbitHelper;
    public IRefreshAdapter adapter;

    @Inject
    public ActionHelperRelatedData(RefreshData refreshData, Context context) {
        this.refreshData = refreshData;
        this.context = context;
    }

    /**
     * The two helpers are built only when the adapter is an INewsAdapter. With any other adapter
     * they keep their previous values, which stay null if no INewsAdapter was ever passed. A new
     * INewsAdapter replaces both helpers with fresh instances.
     */
    public void setRefreshAdapter(IRefreshAdapter adapter) {
        this.adapter = adapter;
        if (adapter instanceof INewsAdapter) {
            playNextVideoHelper = new PlayNextVideoHelper((INewsAdapter) adapter);
            rabbitHelper = new ComicChannelUniqueRabbitHelper();
        }
    }

    @Inject
    public void setAdFeedBackListener(AdFeedBackListenerImpl listener) {
        adFeedBackListener = listener;
    }

    @Override
    public void removeAd(View expandView, AdvertisementCard card) {
        if (adFeedBackListener != null) {
            adFeedBackListener.removeAd(expandView, card);
        }
    }

    @Override
    public void exposeAdInputBox(int requestCode, long narrowTypeAdId) {
        if (adFeedBackListener != null) {
            adFeedBackListener.exposeAdInputBox(requestCode, narrowTypeAdId);
        }
    }

    /**
     * With no listener injected, bad feedback is refused rather than allowed.
     */
    @Override
    public boolean allowBadFeedback() {
        if (adFeedBackListener != null) {
            return adFeedBackListener.allowBadFeedback();
        }
        return false;
    }

    @Override
    public void onClickAdCardShare(AdvertisementCard card) {
        if (adFeedBackListener != null) {
            adFeedBackListener.onClickAdCardShare(card);
        }
    }
}
