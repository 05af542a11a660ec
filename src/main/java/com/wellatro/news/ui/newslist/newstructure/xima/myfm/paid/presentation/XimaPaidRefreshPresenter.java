/*
 * Refresh presenter specialised to XiMaPaidBean items, XimaPaidRequest and XimaPaidResponse. All
 * fetching logic is inherited from RefreshPresenter, and this class only supplies the injected
 * XimaPaidRefreshUseCase to the super constructor.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidRequest;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.domain.XimaPaidResponse;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.RefreshPresenter;

import javax.inject.Inject;

@RefreshScope
public class XimaPaidRefreshPresenter extends RefreshPresenter<XiMaPaidBean, XimaPaidRequest, XimaPaidResponse> {

    @Inject
    public XimaPaidRefreshPresenter(@NonNull XimaPaidRefreshUseCase refreshUseCase) {
        super(null, refreshUseCase, null, null, null);
    }

}
