/*
 * Refresh-scoped use case that loads channel card lists through MiguCardRepository. It subscribes
 * on the IO scheduler and observes on the UI scheduler, and all of its work is delegated to the
 * base class.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class GetCardListUseCase extends BaseViewModel<Card, ChannelListRequest, ChannelCardList2> {
    @Inject
    public GetCardListUseCase(MiguCardRepository repository, @IO Scheduler subscribeOnScheduler,
                              @UI Scheduler observeOnScheduler) {
        super(repository, subscribeOnScheduler, observeOnScheduler);
    }

    /**
     * Dagger calls this injected method after the constructor and passes the set qualified by
     * GetListUseCaseTransformers; the override only forwards it to the base class.
     */
    @Override
    @Inject
    public void setTransformers(@GetListUseCaseTransformers Set<ObservableTransformer<ChannelCardList2, ChannelCardList2>> transformers) {
        super.setTransformers(transformers);
    }

    @Override
    public Observable<ChannelCardList2> buildUserCaseObservable(ChannelListRequest params) {
        return super.buildUserCaseObservable(params);
    }


}
