/*
 * A presenter that turns the model's group into a background color through GroupUtil and hands
 * that color to its tip view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip;

import com.wellatro.news.ui.newslist.newstructure.common.util.GroupUtil;
import com.wellatro.refreshcomponent.base.BaseRefreshHeaderTipPresenter;

/**
 * @see ChannelRefreshHeaderTip
 */
public class ChannelRefreshHeaderTipPresenter extends BaseRefreshHeaderTipPresenter {

    private final ChannelRefreshHeaderTipModel model;
    private ChannelRefreshHeaderTip view;

    public ChannelRefreshHeaderTipPresenter(ChannelRefreshHeaderTipModel model) {
        this.model = model;
    }

    /**
     * Keeps its own typed reference alongside the base's. Until this runs, view is null and
     * fetchBackgroundColor would throw.
     */
    public void setView(ChannelRefreshHeaderTip view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void fetchBackgroundColor() {
        view.onBackgroundColorFetch(GroupUtil.getBackgroundColorFrom(model.group));
    }
}
