/*
 * Specialises the generic refresh presenter for category cards with the category-all request and
 * response types; fetching logic is inherited, and this class supplies only the refresh and
 * load-more use cases it receives from injection.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.all.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.category.all.domain.XimaCategoryAllResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryAllRefreshPresenter extends
        RefreshPresenter<XiMaFMCategoryCard, XimaCategoryAllRequest, XimaCategoryAllResponse> {

    @Inject
    public XimaCategoryAllRefreshPresenter(@NonNull XimaCategoryAllRefreshUseCase refreshUseCase,
                                           @NonNull XimaCategoryAllLoadMoreUseCase loadMoreUseCase) {
        // Only the second and third constructor arguments are filled; the other three are passed
        // as null, so whatever the base class takes there is absent for this screen.
        super(null, refreshUseCase, loadMoreUseCase, null, null);
    }

}
