/*
 * Sends the request's Uids under the uids key to the XimaApi dislikeNews endpoint and returns the
 * parsed DislikeNewsBean as an Observable, after passing it through the dispatcher's
 * error-handling transformer. The repository's cancelFavourite delegates here.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@RefreshScope
public class XimaCancelFavoriteDataSource {
    @Inject
    public XimaCancelFavoriteDataSource() {
    }

    /**
     * Builds a new API proxy and query map on each call and keeps no state between calls.
     */
    public Observable<DislikeNewsBean> cancel(XimaFavoriteRequest request) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("uids", request.Uids);
        return ApiGenerator.createApi(XimaApi.class)
                .dislikeNews(queryMap).compose(ApiDispatcher.<DislikeNewsBean>applyErrorHandlersWithDefaultRetry());
    }
}
