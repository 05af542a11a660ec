/*
 * Presenter built by Dagger, one per RefreshScope. It plugs the Xima category list's refresh and
 * load-more use cases into the generic RefreshPresenter, typed on AlbumBean items and the category
 * list request and response types.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.XimaCategoryListResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListRefreshPresenter extends RefreshPresenter<AlbumBean, XimaCategoryListRequest, XimaCategoryListResponse> {

    @Inject
    public XimaCategoryListRefreshPresenter(
            @NonNull XimaCategoryListRefreshUseCase refresh,
            @NonNull XimaCategoryListLoadMoreUseCase loadmore) {
        // Only the refresh and load-more slots of the base constructor are filled; the first,
        // fourth and fifth arguments are passed as null.
        super(null, refresh, loadmore, null, null);
    }
}
