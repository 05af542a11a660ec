/*
 * Fetches dislike-news data from the XimaMallApi service. The request key is sent as the "uids"
 * query parameter, and ApiDispatcher's error handlers with default retry are applied to the
 * resulting Observable. The @Inject constructor lets the injector create it with no arguments.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;

import javax.inject.Inject;

@RefreshScope
public class DislikeNewsUseCase {

    @Inject
    public DislikeNewsUseCase() {
    }

    public Observable<DislikeNewsBean> fetchDislikeNews(ConfigRequest request) {
        QueryMap queryMap = QueryMap.newInstance()
                .putSafety("uids", request.key);

        return ServiceCache.getService(XimaMallApi.class)
                .dislikeNews(queryMap)
                .compose(ApiDispatcher.<DislikeNewsBean>applyErrorHandlersWithDefaultRetry());
    }

}
