/*
 * Wires the favorite list's refresh and load-more use cases into the shared RefreshPresenter and
 * adds no behaviour of its own. All list handling lives in the superclass, typed by the favorite
 * bean, request and response.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteRefreshPresenter extends
        RefreshPresenter<XiMaFavoriteBean, XimaFavoriteRequest, XimaFavoriteResponse> {

    @Inject
    public XimaFavoriteRefreshPresenter(@NonNull XimaFavoriteRefreshUseCase refreshUseCase,
                                        @NonNull XimaFavoriteLoadMoreUseCase loadMoreUseCase) {
        // Only the second and third superclass slots are filled. The first, fourth and fifth are
        // passed as null, so anything the superclass reads from them is null.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }

}
