package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import com.wellatro.news.ui.newslist.newstructure.common.util.GroupUtil;
import com.wellatro.refreshcomponent.base.BaseRefreshHeaderPresenter;
import com.wellatro.refreshcomponent.base.IColorfulRefreshHeaderPresenter;

/**
 * Presenter of the channel pull-to-refresh header: colours the header with the background of the
 * channel's group.
 */
public class ChannelRefreshHeaderPresenter extends BaseRefreshHeaderPresenter<IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView> {
    private final ChannelRefreshHeaderModel model;
    private IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView view;

    public ChannelRefreshHeaderPresenter(ChannelRefreshHeaderModel model) {
        this.model = model;
    }

    @Override
    public void setView(IColorfulRefreshHeaderPresenter.IColorfulRefreshHeaderView view) {
        super.setView(view);
        this.view = view;
    }

    @Override
    public void fetchBackgroundColor() {
        view.onBackgroundColorFetch(GroupUtil.getBackgroundColorFrom(model.group));
    }
}
