/*
 * Use case in the refresh scope that sends a like update for a ConfigRequest through
 * ComicChapterSource.updateLike and emits the resulting UpdateLikeBean. Dagger supplies the
 * repository and the IO and UI schedulers, which the LifecycleUseCase base class receives for
 * subscribing and observing.
 */
package unnamed;

import com.wellatro.apidatasource.api.doc.reponse.UpdateLikeBean;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

@RefreshScope
public class UpdateLikeUseCase extends LifecycleUseCase<ConfigRequest, UpdateLikeBean> {
    public ComicChapterSource repository;

    @Inject
    public UpdateLikeUseCase(ComicChapterSource repository, @IO Scheduler subscribeScheduler, @UI Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    public Observable<UpdateLikeBean> buildUserCaseObservable(ConfigRequest configRequest) {
        // Returns the repository's observable as it is, with no mapping or error handling here.
        return repository.updateLike(configRequest);
    }
}
