/*
 * Ties the track-list refresh machinery to three domain use cases by passing them to the
 * RefreshPresenter base class. The base is typed on AlbumBean.Tracks items, XimaDetailShowsRequest
 * and XimaDetailShowsResponse. This subclass adds no behaviour of its own.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.presentation;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsGetListUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.shows.domain.XimaDetailShowsResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaDetailShowsRefreshPresenter extends RefreshPresenter<AlbumBean.Tracks,
        XimaDetailShowsRequest, XimaDetailShowsResponse> {

    @Inject
    public XimaDetailShowsRefreshPresenter(@NonNull XimaDetailShowsRefreshUseCase refreshUseCase,
                                          @NonNull XimaDetailShowsLoadMoreUseCase loadMoreUseCase,
                                          @NonNull XimaDetailShowsGetListUseCase getListUseCase) {
        // Only the refresh, load-more and get-list use cases are supplied. The first and fourth
        // base constructor slots are passed as null.
        super(null, refreshUseCase, loadMoreUseCase, null, getListUseCase);
    }
}
