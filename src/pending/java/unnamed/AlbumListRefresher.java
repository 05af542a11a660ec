/*
 * Use case scoped to refresh that loads AlbumBean lists from a ListDataSource, subscribing on the
 * IO scheduler and observing on the UI scheduler.
 */
package unnamed;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class AlbumListRefresher extends RepositoryUseCase2<AlbumBean, AlbumListRequest, AlbumListResponse> {
    @Inject
    public AlbumListRefresher(
            ListDataSource repository,
            @IO Scheduler subscribeScheduler,
            @UI Scheduler observeScheduler) {
        super(repository, subscribeScheduler, observeScheduler);
        // Three response transformers are registered in this order: modification, refresh tip,
        // then error handling.
        addTransformer(new ModifyResponseTransformer<>());
        addTransformer(new RefreshTipSetter<>());
        addTransformer(new ResponseErrorTransformer<>());

    }
}
