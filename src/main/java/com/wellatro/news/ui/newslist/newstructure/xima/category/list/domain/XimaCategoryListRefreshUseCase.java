/*
 * Sets up the refresh path of the category album list on the RefreshUseCase base, which is given
 * the repository and two schedulers. Three response transformers are registered in a fixed
 * sequence: response modification, a success tip and an exception tip. The @RefreshScope
 * annotation ties the instance to that scope, and DaggerXimaCategoryListComponent holds one
 * memoized instance of it.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.GenericRefreshExceptionTipsTransformer;
import com.wellatro.news.ui.newslist.newstructure.common.domain.transformer.ModifyResponseBeforeSendToObserver;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.data.XimaCategoryListRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain.transform.XimaCategoryRefreshSuccessTipsTransformer;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.domain.RefreshUseCase;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryListRefreshUseCase extends
        RefreshUseCase<AlbumBean, XimaCategoryListRequest, XimaCategoryListResponse> {

    @Inject
    public XimaCategoryListRefreshUseCase(XimaCategoryListRepository ximaCategoryListRepository,
                                          @IO Scheduler threadScheduler,
                                          @UI Scheduler postThreadScheduler) {
        // The @IO scheduler goes in as the worker thread and the @UI scheduler as the post thread;
        // the base constructor takes them in that order.
        super(ximaCategoryListRepository, threadScheduler, postThreadScheduler);
        addTransformer(new ModifyResponseBeforeSendToObserver<>());
        // Sets a fixed refreshTip on every response that reaches it, as shown in
        // XimaCategoryRefreshSuccessTipsTransformer, so the repository does not have to set one.
        addTransformer(new XimaCategoryRefreshSuccessTipsTransformer<>());
        addTransformer(new GenericRefreshExceptionTipsTransformer<>());
    }
}
