/*
 * Refresh-scoped use case for card updates, built by Dagger with a repository plus IO and UI
 * schedulers that it hands to the base class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.annotation.UpdateUseCaseTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;
import com.wellatro.thor.domain.bean.UpdateResponse;

@RefreshScope
public class RefreshCardUseCase extends BaseRefreshUseCase {
    @Inject
    public RefreshCardUseCase(ReadingRepository repository,
                              @IO Scheduler subscribeScheduler,
                              @UI Scheduler observeScheduler) {
        super(repository, subscribeScheduler, observeScheduler);
    }

    /**
     * Dagger calls this injected method after construction and passes the qualified set of
     * update-response transformers on to the base class.
     */
    @Inject
    @Override
    public void setTransformers(
            @UpdateUseCaseTransformers Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>> transformers) {
        super.setTransformers(transformers);
    }
}
