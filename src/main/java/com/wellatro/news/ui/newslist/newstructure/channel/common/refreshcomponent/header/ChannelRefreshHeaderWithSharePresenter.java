/*
 * Presenter for a channel refresh header that has a share action. It holds the channel model and
 * the view. On share it submits a report, then hands the model's channel to the view. It also
 * derives the header background color from the model's group.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import com.wellatro.news.ui.newslist.newstructure.common.util.GroupUtil;
import com.wellatro.refreshcomponent.base.BaseRefreshHeaderPresenter;
import com.wellatro.report.Report;

public class ChannelRefreshHeaderWithSharePresenter extends BaseRefreshHeaderPresenter<IChannelRefreshHeaderWithSharePresenter.IChannelHeaderWithShareView> implements IChannelRefreshHeaderWithSharePresenter {
    private final ChannelRefreshHeaderModel model;
    private IChannelHeaderWithShareView view;

    public ChannelRefreshHeaderWithSharePresenter(ChannelRefreshHeaderModel model) {
        this.model = model;
    }

    @Override
    public void setView(IChannelHeaderWithShareView view) {
        // The base presenter gets the view too, but this class keeps its own reference because
        // clickShare and fetchBackgroundColor call the view directly. setView must therefore run
        // before either of them.
        super.setView(view);
        this.view = view;
    }

    @Override
    public void clickShare() {
        new Report.Builder(303)
                .page(17)
                .submit();
        view.onShareClick(model.channel);
    }

    @Override
    public void fetchBackgroundColor() {
        view.onBackgroundColorFetch(GroupUtil.getBackgroundColorFrom(model.group));
    }
}
