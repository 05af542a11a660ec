/*
 * Use case that turns a RefreshRequest into an Observable of RefreshResponse by delegating to
 * ContentPresenter.fetchRefreshData; the subscribe and observe schedulers go to BaseUseCase.
 */
package unnamed;

import com.wellatro.thor.annotation.RefreshScope;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import com.wellatro.news.ui.interestsplash.presenter.ContentPresenter;
import com.wellatro.thor.domain.bean.RefreshRequest;
import com.wellatro.thor.domain.bean.RefreshResponse;

/**
 * Marked with RefreshScope, so the injector keeps one instance for each component of that scope.
 */
@RefreshScope
public class ContentRefreshUseCase extends BaseUseCase<RefreshRequest, RefreshResponse> {
    public final ContentPresenter dataSource;

    @Inject
    public ContentRefreshUseCase(ContentPresenter contentPresenter,
                          Scheduler subscribeScheduler,
                          Scheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.dataSource = contentPresenter;
    }

    @Override
    public Observable<RefreshResponse> buildUserCaseObservable(RefreshRequest requestValue) {
        return dataSource.fetchRefreshData(requestValue);
    }
}
