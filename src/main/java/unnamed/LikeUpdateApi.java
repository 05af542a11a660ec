/*
 * Sends a like or favorite update for audio items. The request's Uids and opt are packed into a
 * query map and sent through the XimaMallApi service obtained from ServiceCache. The call is
 * wrapped with the shared error handlers and the default retry.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain.XimaFavoriteRequest;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@RefreshScope
public class LikeUpdateApi {

    @Inject
    public LikeUpdateApi() {
    }

    public Observable<UpdateLikeBean> updateLike(XimaFavoriteRequest request) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("uids", request.Uids)
                .putSafety("opt", request.opt);
        return ServiceCache.getService(XimaMallApi.class)
                .updateLike(queryMap).compose(ApiDispatcher.<UpdateLikeBean>applyErrorHandlersWithDefaultRetry());
    }

}
