/*
 * Chooses which pull-to-refresh header the popular channel's refresh presenter shows. The
 * constructor loads the PTR config list for the channel's fromId. When that list is non-empty, it
 * builds an ad header wired to its own AdRefreshHeaderPresenter. It always builds a festival
 * header bound to the shared FestivalRefreshHeaderPresenter instance. changeRefreshHeader()
 * prefers the ad header and falls back to the festival header, and it passes a header to
 * PopularRefreshPresenter only when the choice differs from the last one it set.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.presentation;

import android.content.Context;

import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.ui.ptr.PTRHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.AdChannelRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.AdChannelRefreshModel;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.AdRefreshHeaderPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeader;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.FestivalRefreshHeaderPresenter;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshHeaderPresenter;
import com.wellatro.thor.util.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class PopularChannelRefreshHeaderManager {
    private List<PTRConfig> ptrConfigList;
    private PopularRefreshPresenter refreshPresenter;
    /**
     * Stays null when the PTR config list is empty at construction, which makes
     * changeRefreshHeader() use the festival header.
     */
    private AdChannelRefreshHeader adRefreshHeaderView;
    private FestivalRefreshHeader refreshHeaderWithImageView;
    /**
     * Remembers the last header handed to the refresh presenter, so repeated calls don't set the
     * same view again.
     */
    private IRefreshHeaderPresenter.IRefreshHeaderView currentRefreshHeader;

    @Inject
    public PopularChannelRefreshHeaderManager(PopularRefreshPresenter presenter, ChannelData channelData, Context context) {
        refreshPresenter = presenter;
        ptrConfigList = PTRHelper.getPTRConfgList(channelData.channel.fromId);
        if (!CollectionUtil.isListEmpty(ptrConfigList)) {
            adRefreshHeaderView = new AdChannelRefreshHeader(context);
            AdChannelRefreshModel adChannelRefreshModel = AdChannelRefreshModel.createFromChannelData(channelData, ptrConfigList);
            AdRefreshHeaderPresenter adRefreshHeaderPresenter = new AdRefreshHeaderPresenter(adChannelRefreshModel);
            // The view and the presenter are linked both ways before the header is ever shown.
            adRefreshHeaderView.setPresenter(adRefreshHeaderPresenter);
            adRefreshHeaderPresenter.setView(adRefreshHeaderView);
        }

        refreshHeaderWithImageView = new FestivalRefreshHeader(context);
        FestivalRefreshHeaderPresenter festivalRefreshHeaderPresenter = FestivalRefreshHeaderPresenter.getInstance();
        festivalRefreshHeaderPresenter.setView(refreshHeaderWithImageView);
        refreshHeaderWithImageView.setPresenter(festivalRefreshHeaderPresenter);
    }

    public void changeRefreshHeader() {
        // The ad header is chosen only when it was built and the config list is still non-empty.
        // In every other case the festival header is used.
        ColorfulFrameRefreshHeader suitableRefreshHeader = adRefreshHeaderView != null && !CollectionUtil.isListEmpty(ptrConfigList)
                ? adRefreshHeaderView
                : refreshHeaderWithImageView;

        // Identity comparison: setRefreshHeaderView is called on the first call and afterwards
        // only when the chosen header object changes.
        if (currentRefreshHeader != suitableRefreshHeader) {
            currentRefreshHeader = suitableRefreshHeader;
            refreshPresenter.setRefreshHeaderView(suitableRefreshHeader);
        }
    }
}
