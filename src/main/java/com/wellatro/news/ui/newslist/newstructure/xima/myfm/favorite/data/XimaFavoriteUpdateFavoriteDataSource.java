/*
 * Sends the request's Uids and opt values to the XimaApi updateLike endpoint and returns the
 * parsed UpdateLikeBean as an Observable. The repository's updateFavourite delegates here.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.data;

import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteUpdateFavoriteDataSource {

    @Inject
    public XimaFavoriteUpdateFavoriteDataSource() {
    }

    /**
     * Unlike cancel, which sends only uids, this call also sends opt. A new API proxy and query
     * map are built each time, so the class keeps no state.
     */
    public Observable<UpdateLikeBean> update(XimaFavoriteRequest request) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("uids", request.Uids)
                .putSafety("opt", request.opt);
        return ApiGenerator.createApi(XimaApi.class)
                .updateLike(queryMap)
                .compose(ApiDispatcher.<UpdateLikeBean>applyErrorHandlersWithDefaultRetry());
    }
}
