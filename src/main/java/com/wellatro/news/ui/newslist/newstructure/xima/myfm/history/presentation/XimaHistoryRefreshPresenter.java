/*
 * A refresh presenter for the history list, built by injection from a refresh use case and a
 * load-more use case and handed to the RefreshPresenter base class, which does all the work.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.history.domain.XimaHistoryResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaHistoryRefreshPresenter extends RefreshPresenter<XiMaHistoryBean, XimaHistoryRequest,
        XimaHistoryResponse> {

    @Inject
    public XimaHistoryRefreshPresenter(@NonNull XimaHistoryRefreshUseCase refreshItemListUseCase, @NonNull XimaHistoryLoadMoreUseCase loadMoreUseCase) {
        // Only the refresh and load-more use cases are supplied; the other three base-class
        // constructor slots are passed null.
        super(null, refreshItemListUseCase, loadMoreUseCase, null, null);
    }

}
