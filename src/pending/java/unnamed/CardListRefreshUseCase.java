/*
 * A refresh-scoped card list use case that Dagger builds with a channel repository and IO and UI
 * schedulers, all passed to the base view model. Overriding setTransformers only to add @Inject
 * makes Dagger call it after construction with the set qualified by GetListUseCaseTransformers.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.annotation.GetListUseCaseTransformers;
import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class CardListRefreshUseCase extends BaseViewModel<Card, CardListRequest, UiAction> {

    @Inject
    public CardListRefreshUseCase(ChannelRepository2 repository,
                                  @IO Scheduler iOScheduler,
                                  @UI Scheduler uiScheduler) {
        super(repository, iOScheduler, uiScheduler);
    }


    @Override
    @Inject
    public void setTransformers(@GetListUseCaseTransformers Set<ObservableTransformer<UiAction, UiAction>> transformers) {
        super.setTransformers(transformers);
    }
}
