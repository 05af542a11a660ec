package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

/**
 * Presenter of the view a channel shows when it has no cards.
 */
public interface IEmptyViewPresenter extends IRefreshEmptyViewPresenter {

    interface IEmptyView extends IRefreshEmptyViewPresenter.IRefreshEmptyView {
    }
}
